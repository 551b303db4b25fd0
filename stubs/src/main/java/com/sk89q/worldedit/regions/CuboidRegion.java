// Stand-in for WorldEdit's CuboidRegion: the box between two corners, both included.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.Vector;

public class CuboidRegion {

    private final Vector min, max;

    public CuboidRegion(Vector corner1, Vector corner2) {
        min = new Vector(Math.min(corner1.getX(), corner2.getX()), Math.min(corner1.getY(), corner2.getY()), Math.min(corner1.getZ(), corner2.getZ()));
        max = new Vector(Math.max(corner1.getX(), corner2.getX()), Math.max(corner1.getY(), corner2.getY()), Math.max(corner1.getZ(), corner2.getZ()));
    }

    public Vector getMinimumPoint() {
        return min;
    }

    public Vector getMaximumPoint() {
        return max;
    }
}
