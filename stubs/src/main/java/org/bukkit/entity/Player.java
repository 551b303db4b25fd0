// Stand-in for Bukkit's Player: a player of the stand-in server; every message it gets is kept and printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** No plug-in declares its permissions here, so only operators have them, as on a Bukkit server. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(net.md_5.bungee.api.ChatColor.stripColor(message));
    }

    public List<String> getMessages() {
        return messages;
    }

    /** The first block that is not air along the direction the player faces (only air is seen through). */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        double yaw = Math.toRadians(location.getYaw());
        Vector step = new Vector(-Math.sin(yaw) / 10, 0, Math.cos(yaw) / 10);
        Location eye = getEyeLocation();
        Block block = getWorld().getBlockAt(eye);
        for (int i = 0; i < maxDistance * 10 && block.getType() == Material.AIR; i++) {
            block = getWorld().getBlockAt(eye.add(step));
        }
        return block;
    }
}
