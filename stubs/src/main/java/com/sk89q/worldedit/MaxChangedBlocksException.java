// Stand-in for WorldEdit's MaxChangedBlocksException: an edit went past its block limit.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {

    public MaxChangedBlocksException(int maxBlocks) {
        super("More than " + maxBlocks + " blocks changed");
    }
}
