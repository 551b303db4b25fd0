package su.bradavia.worldcreator.objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * The surface of the world named "world" at one column.
 */
public class SafeLocation {

    private int x;
    private int z;

    public SafeLocation(int x, int z){
        this.x = x;
        this.z = z;
    }

    /**
     * The location of the highest block that is not air at x, z.
     */
    public Location getLocation() {
        return Bukkit.getWorld("world").getHighestBlockAt(x, z).getLocation();
    }
}
