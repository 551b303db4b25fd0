// Stand-in for the Minecraft server, which no registry serves: it loads the plug-ins, keeps the worlds "world" and
// "world_nether" and the players who joined, runs their commands and fires events, and reads console commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final Map<String, World> worlds = new HashMap<>();
    final List<Player> players = new ArrayList<>();
    final PluginManager pluginManager = new PluginManager();

    /** Starts on the folder: enables every plugin named by a plugin.yml on the class path, then in a jar of plugins/. */
    public Server(File folder) throws IOException, ReflectiveOperationException {
        Bukkit.server = this;
        worlds.put("world", new World("world"));
        worlds.put("world_nether", new World("world_nether"));
        File pluginsFolder = new File(folder, "plugins");
        ClassLoader loader = Server.class.getClassLoader();
        for (URL pluginYml : Collections.list(loader.getResources("plugin.yml"))) {
            pluginManager.loadPlugin(pluginYml, loader, pluginsFolder);
        }
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader jarLoader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, loader);
            pluginManager.loadPlugin(jarLoader.findResource("plugin.yml"), jarLoader, pluginsFolder);
        }
    }

    /** The player stands at 0.5, 64, 0.5 of "world", and is not an operator. */
    public Player join(String name) {
        Player player = new Player(name, new Location(worlds.get("world"), 0.5, 64, 0.5));
        players.add(player);
        return player;
    }

    /** Runs one console line for the player; false when the line is "stop". */
    public boolean console(Player player, String line) throws ReflectiveOperationException {
        String[] args = line.trim().split(" +");
        World world = worlds.get("world");
        if (line.startsWith("/")) {
            String label = args[0].substring(1);
            for (JavaPlugin plugin : pluginManager.getPlugins()) {
                PluginCommand command = plugin.getCommand(label);
                if (command != null) {
                    if (!command.getExecutor().onCommand(player, command, label, Arrays.copyOfRange(args, 1, args.length))) {
                        player.sendMessage("/" + label); // a server shows the usage when a command returns false
                    }
                    return true;
                }
            }
            player.sendMessage("Unknown command.");
            return true;
        }
        switch (args[0]) {
            case "op", "deop" -> player.setOp(args[0].equals("op"));
            case "left", "right" -> pluginManager.callEvent(new PlayerInteractEvent(player,
                    args[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(world, args)));
            case "set" -> block(world, args).setType(Material.valueOf(args[4].toUpperCase()));
            case "block" -> System.out.println(block(world, args).getType());
            case "tp" -> {
                Location to = new Location(world, Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
                to.setYaw(args.length > 4 ? Float.parseFloat(args[4]) : 0);
                player.teleport(to);
            }
            case "populate" -> pluginManager.callEvent(new ChunkPopulateEvent(
                    worlds.get(args.length > 3 ? args[3] : "world").getChunkAt(Integer.parseInt(args[1]), Integer.parseInt(args[2]))));
            case "stop" -> {
                return false;
            }
            default -> System.out.println("Unknown console command: " + line);
        }
        return true;
    }

    private static Block block(World world, String[] args) {
        return world.getBlockAt(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
    }

    /** Calls onDisable on every plugin. */
    public void stop() {
        pluginManager.disablePlugins();
    }

    /** Runs the server in the current folder, for one player, on the console lines of standard input. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File("."));
        Player player = server.join("Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!server.console(player, line)) {
                    break;
                }
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("Error: " + e);
            }
        }
        server.stop();
    }
}
