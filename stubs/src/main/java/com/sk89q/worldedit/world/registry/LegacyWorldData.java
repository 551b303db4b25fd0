// Stand-in for WorldEdit's LegacyWorldData.
package com.sk89q.worldedit.world.registry;

public class LegacyWorldData {

    private static final LegacyWorldData INSTANCE = new LegacyWorldData();

    public static LegacyWorldData getInstance() {
        return INSTANCE;
    }
}
