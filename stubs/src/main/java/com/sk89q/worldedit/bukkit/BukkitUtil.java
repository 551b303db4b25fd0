// Stand-in for WorldEdit's BukkitUtil.
package com.sk89q.worldedit.bukkit;

import org.bukkit.Location;
import org.bukkit.World;

import com.sk89q.worldedit.Vector;

public class BukkitUtil {

    public static Vector toVector(Location location) {
        return new Vector(location.getX(), location.getY(), location.getZ());
    }

    public static BukkitWorld getLocalWorld(World world) {
        return new BukkitWorld(world);
    }
}
