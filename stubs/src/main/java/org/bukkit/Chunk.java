// Stand-in for Bukkit's Chunk: 16 by 16 columns of a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Chunk {

    private final World world;
    private final int x, z;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /** x and z in the chunk, 0 to 15. */
    public Block getBlock(int x, int y, int z) {
        return world.getBlockAt(this.x * 16 + x, y, this.z * 16 + z);
    }

    public World getWorld() {
        return world;
    }
}
