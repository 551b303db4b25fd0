/*
 * Saves the block area between a player's two stored corner points as a named Blueprint and pastes
 * a named blueprint back at a location. createBlueprint reads both corners from
 * WorldCreatorManager for that player and builds four block maps with getBlocksForDirection. Each
 * map holds a material and an offset from the player's position. pasteBlueprint fetches the
 * blueprint through the plugin's manager and places only its north map. getDirection turns the
 * player's yaw into a compass letter.
 */
package su.bradavia.worldcreator.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import su.bradavia.worldcreator.Main;
import su.bradavia.worldcreator.objects.BPBlock;
import su.bradavia.worldcreator.objects.Blueprint;
import su.bradavia.worldcreator.objects.Cuboid;
import su.bradavia.worldcreator.objects.WorldCreatorManager;

public class BlockUtils {
	
//====================== Blueprint Management ========================
	
	public static void createBlueprint(Player player, String name, double percentage) {
		Cuboid cube = new Cuboid(WorldCreatorManager.loc1.get(player), WorldCreatorManager.loc2.get(player));
		// Only the yaw differs between the four calls, and toVector keeps just x, y and z, so all
		// four maps end up with the same offsets.
		HashMap<Integer, BPBlock> north = getBlocksForDirection(cube, player.getLocation(), 0);
		HashMap<Integer, BPBlock> south = getBlocksForDirection(cube, player.getLocation(), 360);
		HashMap<Integer, BPBlock> east = getBlocksForDirection(cube, player.getLocation(), 90);
		HashMap<Integer, BPBlock> west = getBlocksForDirection(cube, player.getLocation(), 270);
		Toolbox.sendMessage(player, "§a§lCongrat! §aYou just saved a new §bBlueprint §anamed: " + name + "!" + " §f§l| §8(§cSize: " + north.size() + "§8)");
		new Blueprint(name, north, south, east, west, percentage);
	}
	
	public static HashMap<Integer, BPBlock> getBlocksForDirection(Cuboid cube, Location location, Integer yaw) {
		HashMap<Integer, BPBlock> blocks = new HashMap<>();
		Location origin = location.clone();
		origin.setYaw(yaw);
		int key = 0;
		for(Block b : cube.getBlocks()) {
			key++;
			// Keys run 1, 2, 3… in the order cube.getBlocks returns blocks, and each value stores
			// the block's offset from the origin rather than its world position.
			blocks.put(key, new BPBlock(b.getType(), b.getLocation().toVector().subtract(origin.toVector())));
		}
		return blocks;
	}
	
	/**
	 * Maps the player's yaw to a cardinal direction letter.
	 */
	public static String getDirection(Player player) {
		// Java's % keeps the dividend's sign, so negative results are shifted up by 360. For
		// example, yaw 0 gives -90, which becomes 270 and returns "S", while yaw 180 gives 90 and
		// returns "N".
		double rotation = (player.getLocation().getYaw() - 90) % 360;
        if(rotation < 0) {
            rotation += 360.0;
        }
	     if(0 <= rotation && rotation < 45) {
	         return "W";
	     } else if(45 <= rotation && rotation < 135) {
	         return "N";
	     } else if(135 <= rotation && rotation < 225) {
	         return "E";
	     } else if(225 <= rotation && rotation < 315) {
	         return "S";
	     } else if(315 <= rotation && rotation < 360) {
	         return "W";
	     } else {
	         return null;
	     }
	}
	
    public static boolean canSpawn(Blueprint blueprint) {
     	double total = 100;
        double random = (new Random()).nextDouble();
        double result = 0 + (random * (total - 0));
        System.out.println(result);
        return true;
    }
	
    public static boolean pasteBlueprint(Location origin, String name) {
    	Blueprint print = Main.getInstance().getManager().getBlueprintByName(name);
    	if(print == null) return false;
    	// Only the north map is pasted, and an unknown name or an empty map returns false before
    	// any block changes.
    	HashMap<Integer, BPBlock> blocks = print.getBlocksNorth();
    	if(blocks == null || blocks.size() <= 0) return false;
    	
    	for(Map.Entry<Integer, BPBlock> block : blocks.entrySet()) {
    		// Each offset is added to a fresh clone, so origin stays unchanged across iterations.
    		Location loc = origin.clone().add(block.getValue().getVector());
    		loc.getWorld().getBlockAt(loc).setType(block.getValue().getMaterial());
    	}
    	return true;
    }
   
}
