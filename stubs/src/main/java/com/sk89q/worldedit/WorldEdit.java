// Stand-in for WorldEdit's WorldEdit: the one instance that makes edit sessions.
package com.sk89q.worldedit;

public class WorldEdit {

    private static final WorldEdit INSTANCE = new WorldEdit();

    public static WorldEdit getInstance() {
        return INSTANCE;
    }

    public EditSessionFactory getEditSessionFactory() {
        return new EditSessionFactory();
    }
}
