// Stand-in for WorldEdit's ForwardExtentCopy: copies each block of a region from a world into a clipboard.
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.regions.CuboidRegion;

import java.util.Map;

public class ForwardExtentCopy {

    private final EditSession session;
    private final CuboidRegion region;
    private final BlockArrayClipboard clipboard;
    private final Vector to;

    /** to: where the region's minimum point lands in the clipboard. */
    public ForwardExtentCopy(EditSession session, CuboidRegion region, BlockArrayClipboard clipboard, Vector to) {
        this.session = session;
        this.region = region;
        this.clipboard = clipboard;
        this.to = to;
    }

    /** A region of more blocks than the session's limit is refused before any is copied. */
    void run() throws MaxChangedBlocksException {
        Vector min = region.getMinimumPoint(), max = region.getMaximumPoint();
        Vector size = max.subtract(min).add(new Vector(1, 1, 1));
        if ((long) size.getBlockX() * size.getBlockY() * size.getBlockZ() > session.getBlockChangeLimit()) {
            throw new MaxChangedBlocksException(session.getBlockChangeLimit());
        }
        for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
            for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
                for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
                    Vector position = new Vector(x, y, z);
                    clipboard.getBlocks().add(Map.entry(position.subtract(min).add(to), session.getBlock(position)));
                }
            }
        }
    }
}
