// Stand-in for Bukkit's PlayerInventory: 36 slots, slot 0 being the one in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    /** Fills the first empty slot. */
    public void addItem(ItemStack item) {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) {
                contents[slot] = item;
                return;
            }
        }
    }

    public ItemStack getItemInHand() {
        return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
    }
}
