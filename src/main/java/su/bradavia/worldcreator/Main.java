/*
 * Bootstraps the plugin: on enable it writes the default config, publishes the singleton, builds
 * the file helper, reads the colored chat prefix, loads blueprints through the manager, and
 * registers the listener and the worldcreator command. On disable it writes the blueprints back to
 * disk.
 */
package su.bradavia.worldcreator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import su.bradavia.worldcreator.commands.WorldCreatorCommand;
import su.bradavia.worldcreator.listeners.WorldCreatorListener;
import su.bradavia.worldcreator.objects.WorldCreatorManager;
import su.bradavia.worldcreator.utils.FileUtils;

public class Main extends JavaPlugin {
    private static Main instance;
    private FileUtils fileUtils;
    private String prefix;
    private WorldCreatorManager manager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Set before the manager is built, because WorldCreatorManager.init and the Blueprint
        // constructor reach the plugin only through getInstance.
        instance = this;
        this.fileUtils = new FileUtils();
        this.prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.prefix"));

        //Manager
        manager = new WorldCreatorManager();
        // init replaces this field through setManager with a loaded or fresh manager, so the
        // object built on the line above is not the one kept.
        manager.init();

        Bukkit.getPluginManager().registerEvents(new WorldCreatorListener(), this);
        this.getCommand("worldcreator").setExecutor(new WorldCreatorCommand());
    }

    @Override
    public void onDisable() {
        manager.save(this);
    }

    public static Main getInstance(){
        return instance;
    }

    public FileUtils getFileUtils() {
        return fileUtils;
    }

    public WorldCreatorManager getManager() {
        return manager;
    }

    public void setManager(WorldCreatorManager manager) {
        this.manager = manager;
    }

    public String getPrefix() {
        return prefix;
    }
}
