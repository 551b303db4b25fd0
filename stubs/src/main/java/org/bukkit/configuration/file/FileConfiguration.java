// Stand-in for Bukkit's FileConfiguration: a YAML file read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root;

    public FileConfiguration(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            root = new Yaml().load(in);
        }
    }

    /** path: keys joined by dots; null when a key is missing. */
    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null ? null : value.toString();
    }
}
