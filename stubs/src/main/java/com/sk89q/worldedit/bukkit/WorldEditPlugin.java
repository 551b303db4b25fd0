// Stand-in for WorldEdit's plug-in, loaded by the stand-in server as "WorldEdit".
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.WorldEdit;

public class WorldEditPlugin extends JavaPlugin {

    public WorldEdit getWorldEdit() {
        return WorldEdit.getInstance();
    }
}
