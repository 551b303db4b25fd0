// Stand-in for WorldEdit's CuboidClipboard: blocks at offsets from the point where they are pasted.
package com.sk89q.worldedit;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;

public class CuboidClipboard {

    private final List<Map.Entry<Vector, Material>> blocks;

    public CuboidClipboard(List<Map.Entry<Vector, Material>> blocks) {
        this.blocks = blocks;
    }

    /** Turns the offsets about the vertical axis; angle is a multiple of 90 degrees. */
    public void rotate2D(int angle) {
        int cos = (int) Math.round(Math.cos(Math.toRadians(angle)));
        int sin = (int) Math.round(Math.sin(Math.toRadians(angle)));
        blocks.replaceAll(block -> {
            Vector offset = block.getKey();
            return Map.entry(new Vector(offset.getX() * cos - offset.getZ() * sin, offset.getY(),
                    offset.getX() * sin + offset.getZ() * cos), block.getValue());
        });
    }

    /** Sets each block at the position plus its offset; noAir leaves the blocks where the clipboard holds air. */
    public void paste(EditSession session, Vector position, boolean noAir) throws MaxChangedBlocksException {
        for (Map.Entry<Vector, Material> block : blocks) {
            if (!noAir || block.getValue() != Material.AIR) {
                session.setBlock(position.add(block.getKey()), block.getValue());
            }
        }
    }
}
