// Stand-in for WorldEdit's ClipboardFormat.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.OutputStream;

public enum ClipboardFormat {
    SCHEMATIC;

    /**
     * WorldEdit gzips the stream here; this stub hands it on as it is.
     */
    public ClipboardWriter getWriter(OutputStream out) {
        return new ClipboardWriter(out);
    }
}
