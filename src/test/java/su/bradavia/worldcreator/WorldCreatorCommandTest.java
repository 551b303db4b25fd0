/*
 * Sends each /worldcreator sub-command through server.console for one player, then checks that
 * player's chat lines, blocks of "world" and files under the plugin's data folder. start builds a
 * fresh Server on a new temporary folder and joins "Steve" before every test. The other test
 * classes reuse createHut, last and block. Messages pile up in player.getMessages over a test, so
 * most checks count back from the end.
 */
package su.bradavia.worldcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the stand-in server as its console does, with WorldCreator loaded from its plugin.yml.
 */
class WorldCreatorCommandTest {

    /**
     * Leads every plugin reply checked here; § starts a Minecraft colour or format code, kept raw
     * in the messages.
     */
    static final String PREFIX = "§8[§bWorldCreator§8] ";

    @TempDir
    File folder;
    Server server;
    Player player;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
        player = server.join("Steve");
    }

    /** Saves "hut", the box 0 64 0 to 2 66 2 with GOLD_BLOCK at 1 64 1 and GLASS at 2 66 2, from 0.5 64 0.5. */
    static void createHut(Server server, Player player) throws Exception {
        // op comes first because corner clicks count only for operators, and the tool comes before
        // the clicks because clicks without the paper set nothing, as WorldCreatorListenerTest
        // shows.
        for (String line : new String[] {"op", "/worldcreator tool", "left 0 64 0", "right 2 66 2",
                "set 1 64 1 GOLD_BLOCK", "set 2 66 2 GLASS", "/worldcreator create hut 100"}) {
            server.console(player, line);
        }
    }

    static String last(Player player) {
        // Throws IndexOutOfBoundsException when the player has no messages yet.
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    static Material block(int x, int y, int z) {
        return Bukkit.getWorld("world").getBlockAt(x, y, z).getType();
    }

    @Test
    void helpIsShownForNoOrAnUnknownSubCommand() throws Exception {
        server.console(player, "/worldcreator");
        server.console(player, "/worldcreator unknown");

        assertTrue(new File(folder, "plugins/WorldCreator/config.yml").isFile());
        List<String> messages = player.getMessages();
        // Each call prints the same eight help lines, so indexes 0 to 7 repeat as 8 to 15; index 1
        // is the tool line and 6 the save line.
        assertEquals(16, messages.size());
        assertEquals("    §f§l-§a/worldcreator tool §f§l| §eWill give you the selection tool!", messages.get(1));
        assertEquals("    §f§l-§a/worldcreator save §f§l| §eWill force-save all blueprints!", messages.get(6));
        assertEquals(messages.subList(0, 8), messages.subList(8, 16));
    }

    @Test
    void toolPutsPaperInHand() throws Exception {
        server.console(player, "/worldcreator tool");

        assertEquals(Material.PAPER, player.getItemInHand().getType());
        assertEquals(PREFIX + "§aYou just received the WorldCreator tool!", last(player));
    }

    @Test
    void createSavesTheSelectionAndRefusesABadChance() throws Exception {
        createHut(server, player);
        assertEquals(PREFIX + "§a§lCongrat! §aYou just saved a new §bBlueprint §anamed: hut! §f§l| §8(§cSize: 27§8)", last(player));

        // A non-number and a negative chance get the same reply, and neither saves a blueprint, as
        // the null lookup of "bad" confirms.
        for (String chance : new String[] {"abc", "-1"}) {
            server.console(player, "/worldcreator create bad " + chance);
            assertEquals(PREFIX + "§cUnable to parse percentage of chance to spawn.", last(player));
        }
        assertNull(Main.getInstance().getManager().getBlueprintByName("bad"));
    }

    @Test
    void listShowsEachBlueprintWithItsBlockCount() throws Exception {
        createHut(server, player);
        server.console(player, "/worldcreator list");

        // The hut line is second from last here and index 1 for a fresh player below, so the list
        // puts one line before its entries and one after.
        assertEquals("    §f§l- §ehut §f§l| §EBlocks count: §d27", player.getMessages().get(player.getMessages().size() - 2));
    }

    @Test
    void pastePlacesTheBlocksFromTheEyesAndRefusesAnUnknownName() throws Exception {
        createHut(server, player);
        server.console(player, "tp 20 64 20");
        // Upper-case HUT still finds "hut", so names are matched without case.
        server.console(player, "/worldcreator paste HUT");

        // Saved from the feet at 0.5 64 0.5, pasted from the eyes at 20 65.62 20.
        assertEquals(Material.GOLD_BLOCK, block(20, 65, 20));
        // Worked through: GOLD_BLOCK at 1 64 1 less the feet at 0.5 64 0.5 is 0.5 0 0.5, which
        // added to the eyes makes 20.5 65.62 20.5, block 20 65 20; GLASS at 2 66 2 lands at 21.5
        // 67.62 21.5, block 21 67 21.
        assertEquals(Material.GLASS, block(21, 67, 21));
        assertEquals(Material.AIR, block(19, 65, 19));

        server.console(player, "/worldcreator paste nothing");
        assertEquals(PREFIX + "§cThis §bBlueprint §cdoes not exist! Do §6/worldcreator list §cto see the §bBlueprint§c's list!", last(player));
    }

    @Test
    void deleteRemovesWhateverTheCaseAndShowsHelpForAnUnknownName() throws Exception {
        createHut(server, player);
        server.console(player, "/worldcreator delete HUT");

        assertEquals(PREFIX + "§aYou just deleted the §bBlueprint§a named hut!", last(player));
        assertTrue(Main.getInstance().getManager().getBlueprint().isEmpty());

        server.console(player, "/worldcreator delete hut");
        // Deleting a name that is gone prints the help; save is the second-to-last of its eight
        // lines.
        assertEquals("    §f§l-§a/worldcreator save §f§l| §eWill force-save all blueprints!", player.getMessages().get(player.getMessages().size() - 2));
    }

    @Test
    void saveAndStopWriteTheBlueprintsThatTheNextStartLoads() throws Exception {
        File saved = new File(folder, "plugins/WorldCreator/blueprints.json");
        createHut(server, player);
        // stop alone writes blueprints.json; no save command was sent.
        server.stop();
        assertTrue(Files.readString(saved.toPath()).contains("\"hut\""));

        server = new Server(folder);
        player = server.join("Alex");
        server.console(player, "/worldcreator list");
        assertEquals("    §f§l- §ehut §f§l| §EBlocks count: §d27", player.getMessages().get(1));
        server.console(player, "/worldcreator paste hut");
        // Alex joins where Steve did, eyes at 0.5 65.62 0.5, so the loaded offset 0.5 0 0.5 puts
        // GOLD_BLOCK at 1.0 65.62 1.0, block 1 65 1.
        assertEquals(Material.GOLD_BLOCK, block(1, 65, 1));
        assertEquals(Material.GLASS, block(2, 67, 2));

        server.console(player, "/worldcreator delete hut");
        server.console(player, "/worldcreator save");
        // With the only blueprint deleted, save writes Gson's form of an empty map under
        // "blueprint".
        assertEquals("{\"blueprint\":{}}", Files.readString(saved.toPath()));
    }
}
