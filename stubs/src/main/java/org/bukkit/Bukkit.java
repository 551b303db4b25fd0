// Stand-in for Bukkit's static entry point: hands on to the running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static World getWorld(String name) {
        return server.worlds.get(name);
    }

    public static void broadcastMessage(String message) {
        server.players.forEach(player -> player.sendMessage(message));
    }
}
