// Stand-in for Bukkit's World: a flat world, STONE below y 64 and AIR from there up, keeping the blocks changed.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final Map<List<Integer>, Material> changed = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** The highest block that is not air, from y 255 down. */
    public Block getHighestBlockAt(int x, int z) {
        int y = 255;
        while (y > 0 && getTypeAt(x, y, z) == Material.AIR) {
            y--;
        }
        return getBlockAt(x, y, z);
    }

    public Chunk getChunkAt(int x, int z) {
        return new Chunk(this, x, z);
    }

    /** The stand-in's own storage, read and written by Block. */
    public Material getTypeAt(int x, int y, int z) {
        return changed.getOrDefault(List.of(x, y, z), y < 64 ? Material.STONE : Material.AIR);
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        changed.put(List.of(x, y, z), type);
    }
}
