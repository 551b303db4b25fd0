// Stand-in for WorldEdit's EditSession: reads and sets blocks of a world, each block set counting as one change.
package com.sk89q.worldedit;

import org.bukkit.Material;
import org.bukkit.block.Block;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public class EditSession {

    private final BukkitWorld world;
    private final int maxBlocks;
    private int changes;

    public EditSession(BukkitWorld world, int maxBlocks) {
        this.world = world;
        this.maxBlocks = maxBlocks;
    }

    public int getBlockChangeLimit() {
        return maxBlocks;
    }

    public Material getBlock(Vector position) {
        return block(position).getType();
    }

    public void setBlock(Vector position, Material type) throws MaxChangedBlocksException {
        // WorldEdit treats a limit of -1 as no limit; here any negative limit makes every set
        // throw.
        if (++changes > maxBlocks) {
            throw new MaxChangedBlocksException(maxBlocks);
        }
        block(position).setType(type);
    }

    private Block block(Vector position) {
        return world.getWorld().getBlockAt(position.getBlockX(), position.getBlockY(), position.getBlockZ());
    }
}
