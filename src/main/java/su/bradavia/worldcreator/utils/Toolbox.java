/*
 * Chat helpers that translate '&' colour codes, put the plugin's prefix in front of player
 * messages, and frame multi-line messages between ruled header and footer lines. They also turn
 * durations and locations into readable text.
 */
package su.bradavia.worldcreator.utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import su.bradavia.worldcreator.Main;

public class Toolbox {
	
	public Toolbox() {}
	
	public static String format(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static void sendMessage(Player player, String text) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + text));
	}
	
	public static void sendNoPermissionMessage(Player player) {
		// These French error messages go through the same prefix and '&' translation as
		// sendMessage.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + "Vous n'avez pas la permission d'" + "éxécuter cette commande!"));
	}
	
	public static void sendNoExistingCommand(Player player) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + "Cette commande n'existe pas!"));
	}
	
	/**
	 * Sends the framed block to every online player; each line gets '&' translation, but the
	 * header and footer already use '§' codes.
	 */
	public static void broadcast(String[] string) {
		Bukkit.broadcastMessage("§7§m------------------§8 §bWorldCreator §7§m----------------------");
		for(String s : string) Bukkit.broadcastMessage(format(s));
		String toAdd = "";
		for(int i = 0; i<Main.getInstance().getPrefix().length(); i++) {
			toAdd = toAdd + "-";
		}
		Bukkit.broadcastMessage("§7§m-------------------------------------------------");
	}
	
	public static void sendCustomComposedMessage(Player p, String[] string) {
		p.sendMessage("§7§m------------------§8 §bWorldCreator §7§m----------------------");
		// This array variant indents each line behind a bold dash, while the List variant below
		// prints the lines as they are.
		for(String s : string) p.sendMessage("    §f§l-" + format(s));
		String toAdd = "";
		for(int i = 0; i<Main.getInstance().getPrefix().length(); i++) {
			toAdd = toAdd + "-";
		}
		p.sendMessage("§7§m-------------------------------------------------");
	}
	
	public static String getBeautyStart() {
		return Main.getInstance().getPrefix();
	}

	public static String secondsToHour(long seconds) {
		long hours = TimeUnit.SECONDS.toHours(seconds);
		// Whole hours are removed from the minute count and whole minutes from the second count.
		// For example, 3725 gives 1, 62 - 60 = 2 and 3725 - 3720 = 5, so the result is "1h 2m
		// 5s.".
		long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
		long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);
		return hours + "h " + minute + "m " + second + "s.";
	}
	
    /**
     * amount is in minutes and the result is in seconds, so 5 gives 300; the int product overflows
     * above about 35 million minutes.
     */
    public static int getMinutesInSeconds(int amount) {
        return amount*60;
    }
    
    public static void sendCustomComposedMessage(Player p, List<String> string) {
		p.sendMessage("§7§m------------------§8 §bWorldCreator §7§m----------------------");
		for(String s : string) p.sendMessage(format(s));
		String toAdd = "";
		for(int i = 0; i<Main.getInstance().getPrefix().length(); i++) {
			toAdd = toAdd + "-";
		}
		p.sendMessage("§7§m-------------------------------------------------");
	}
    
    public static String formatLocation(Location location) {
    	// getBlock* floors to whole block coordinates, whereas the Vector overload below prints
    	// the raw doubles.
    	return "§aX: " + location.getBlockX() + "§8, §aY: " + location.getBlockY() + "§8, §aZ: " + location.getBlockZ();
    }
    
    
    public static String formatLocation(Vector location) {
    	return "§aX: " + location.getX() + "§8, §aY: " + location.getY() + "§8, §aZ: " + location.getZ();
    }
    
    public static String consoleLocation(Location location) {
    	// Same fields with no '§' colour codes, for console logging.
    	return "X: " + location.getBlockX() + ", Y: " + location.getBlockY() + ", Z: " + location.getBlockZ();
    }
    

}
