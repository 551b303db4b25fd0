// Stand-in for WorldEdit's MCEditSchematicFormat: reads the plain format that the stand-in ClipboardWriter writes.
package com.sk89q.worldedit.schematic;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;

public class MCEditSchematicFormat {

    private static final MCEditSchematicFormat FORMAT = new MCEditSchematicFormat();

    /**
     * Ignores the file; WorldEdit's returns the format that recognizes it, or null when none does.
     */
    public static MCEditSchematicFormat getFormat(File file) {
        return FORMAT;
    }

    public CuboidClipboard load(File file) throws IOException {
        List<Map.Entry<Vector, Material>> blocks = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath())) {
            String[] fields = line.split(" ");
            blocks.add(Map.entry(new Vector(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]), Integer.parseInt(fields[2])),
                    Material.valueOf(fields[3])));
        }
        return new CuboidClipboard(blocks);
    }
}
