/*
 * Stores an axis-aligned block box in one world as inclusive minimum and maximum coordinates,
 * taken from the block positions of two Locations, and lists its blocks on request. Only the first
 * corner's world is kept; the second corner gives coordinates alone.
 */
package su.bradavia.worldcreator.objects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * The box between two corners given in any order, both included.
 */
public class Cuboid {

    private World world;
    private int minX, minY, minZ;
    private int maxX, maxY, maxZ;

    public Cuboid(Location corner1, Location corner2){
        this.world = corner1.getWorld();
        this.minX = Math.min(corner1.getBlockX(), corner2.getBlockX());
        this.minY = Math.min(corner1.getBlockY(), corner2.getBlockY());
        this.minZ = Math.min(corner1.getBlockZ(), corner2.getBlockZ());
        this.maxX = Math.max(corner1.getBlockX(), corner2.getBlockX());
        this.maxY = Math.max(corner1.getBlockY(), corner2.getBlockY());
        this.maxZ = Math.max(corner1.getBlockZ(), corner2.getBlockZ());
    }

    public List<Block> getBlocks() {
        List<Block> blocks = new ArrayList<>();
        // Visits x, then y, then z innermost; corners 0 64 0 and 2 66 2 give 3 * 3 * 3 = 27
        // blocks, starting 0 64 0, 0 64 1.
        for(int x = minX; x <= maxX; x++){
            for(int y = minY; y <= maxY; y++){
                for(int z = minZ; z <= maxZ; z++){
                    blocks.add(world.getBlockAt(x, y, z));
                }
            }
        }
        return blocks;
    }
}
