// Stand-in for Bukkit's Material: air, stone, paper and a few building blocks.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, COBBLESTONE, OAK_PLANKS, GLASS, GOLD_BLOCK, PAPER
}
