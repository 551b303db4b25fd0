/*
 * Rolls a per-chunk chance and, on success, pastes a named blueprint at a spot picked inside that
 * chunk, but only when the chunk's world is the one named "world".
 */
package su.bradavia.worldcreator.utils;

import java.util.Random;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

import su.bradavia.worldcreator.Main;
import su.bradavia.worldcreator.objects.SafeLocation;

/**
 * This class is here to generate blueprints (pasting)
 *
 */
public class GenerationUtils {

	public static void generateStructure(World world, Chunk chunk, double rarety, String name) {
		Random rand = new Random();
		// nextInt(100) gives 0–99, and the strict bounds exclude 0, so rarety 5 passes only for 1
		// through 4, which is 4 in 100.
		double random = rand.nextInt(100);
	    if(random > 0 && random < rarety) {
	    	generate(chunk, rand, name, world);
	    }
	}
	
	public static void generate(Chunk chunk, Random rand, String name, World world) {
		if(world.equals(Bukkit.getWorld("world"))) {
	//0 => 16 to select a random block between these coordinates.
		Location chunkRandomLoc = chunk.getBlock(rand.nextInt(16), rand.nextInt(256), rand.nextInt(16)).getLocation();
	    // Only the random block's x and z reach SafeLocation; the random y chosen above is
	    // dropped.
	    Location loc = new SafeLocation((int) chunkRandomLoc.getX(), (int) chunkRandomLoc.getZ()).getLocation();
	    // The paste origin is raised one block above the location SafeLocation returns.
	    loc.add(0, 1, 0);
	    if(loc != null) {
	    	BlockUtils.pasteBlueprint(loc, name);
	    	Main.getInstance().getLogger().log(Level.INFO, "Blueprint: " + name + " pasted on: " + Toolbox.consoleLocation(loc));
	    }
	   }
	}
	
	
}
