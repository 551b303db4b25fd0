// Stand-in for WorldEdit's BlockArrayClipboard: blocks copied at their positions, and the origin they are saved from.
package com.sk89q.worldedit.extent.clipboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.regions.CuboidRegion;

public class BlockArrayClipboard {

    private final List<Map.Entry<Vector, Material>> blocks = new ArrayList<>();
    private Vector origin;

    public BlockArrayClipboard(CuboidRegion region) {
        origin = region.getMinimumPoint();
    }

    public Vector getOrigin() {
        return origin;
    }

    public void setOrigin(Vector origin) {
        this.origin = origin;
    }

    public List<Map.Entry<Vector, Material>> getBlocks() {
        return blocks;
    }
}
