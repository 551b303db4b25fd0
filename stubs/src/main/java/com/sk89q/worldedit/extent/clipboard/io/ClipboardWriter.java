// Stand-in for WorldEdit's ClipboardWriter. It writes the stand-in's own plain format, not the real schematic
// format: one line a block, "X Y Z MATERIAL", X Y Z being its offset from the clipboard's origin.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.Closeable;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Material;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.world.registry.LegacyWorldData;

public class ClipboardWriter implements Closeable {

    private final PrintWriter out;

    public ClipboardWriter(OutputStream out) {
        this.out = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
    }

    public void write(BlockArrayClipboard clipboard, LegacyWorldData worldData) {
        for (Map.Entry<Vector, Material> block : clipboard.getBlocks()) {
            Vector offset = block.getKey().subtract(clipboard.getOrigin());
            out.println(offset.getBlockX() + " " + offset.getBlockY() + " " + offset.getBlockZ() + " " + block.getValue());
        }
    }

    @Override
    public void close() {
        out.close();
    }
}
