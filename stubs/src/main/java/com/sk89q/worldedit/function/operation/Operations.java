// Stand-in for WorldEdit's Operations.
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.MaxChangedBlocksException;

public class Operations {

    public static void completeLegacy(ForwardExtentCopy copy) throws MaxChangedBlocksException {
        copy.run();
    }
}
