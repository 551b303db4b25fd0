// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, with its plugin.yml, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Reads config.yml only from the data folder, and getConfig throws when that file is missing,
 * whereas Bukkit returns an empty configuration carrying the jar's defaults.
 */
public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Map<String, Object> description;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the plugin manager before onEnable. */
    public final void init(Map<String, Object> description, File pluginsFolder) {
        this.description = description;
        this.dataFolder = new File(pluginsFolder, getName());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return (String) description.get("name");
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public InputStream getResource(String name) {
        // Goes through the class loader, which asks its parent first, so it can find another jar's
        // file, whereas Bukkit reads only the plug-in's own jar.
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    /** Copies the jar's config.yml into the data folder when it is not there yet. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getResource("config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                config = new FileConfiguration(new File(dataFolder, "config.yml"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** A command declared in plugin.yml, else null. */
    public PluginCommand getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
    }
}
