/*
 * Calls WorldEditUtils' schematic save, paste and random paste and Toolbox's broadcast and time
 * formatting straight from test code, then checks player messages, files under
 * plugins/WorldCreator and blocks of "world". saveHut runs before each test and writes
 * houses/hut.schematic, which the paste tests read back, so they rely on the save working.
 */
package su.bradavia.worldcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.bradavia.worldcreator.WorldCreatorCommandTest.PREFIX;
import static su.bradavia.worldcreator.WorldCreatorCommandTest.block;
import static su.bradavia.worldcreator.WorldCreatorCommandTest.last;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.bradavia.worldcreator.utils.Toolbox;
import su.bradavia.worldcreator.utils.WorldEditUtils;

/**
 * WorldEditUtils and Toolbox called from code in the stand-in server, with the WorldEdit stand-in loaded.
 */
class WorldEditUtilsTest {

    @TempDir
    File folder;
    Server server;
    Player player;
    File houses;

    /** Saves houses/hut: the box 10 64 10 to 12 66 12, with GOLD_BLOCK at 10 64 10 and GLASS at 11 65 10. */
    @BeforeEach
    void saveHut() throws Exception {
        server = new Server(folder);
        player = server.join("Steve");
        server.console(player, "set 10 64 10 GOLD_BLOCK");
        server.console(player, "set 11 65 10 GLASS");
        // After the folder and name come the two corners, x y z each; 10 64 10 to 12 66 12 is 27
        // blocks.
        WorldEditUtils.saveSchem(player, "houses", "hut", 10, 64, 10, 12, 66, 12);
        houses = new File(folder, "plugins/WorldCreator/houses");
    }

    @Test
    void saveSchemWritesTheBoxUnderTheDataFolderOnly() throws Exception {
        assertEquals(List.of(PREFIX + "§aCopie de la schématique...", PREFIX + "§aSauvegarde de la schématique réussie!"), player.getMessages());
        List<String> lines = Files.readAllLines(new File(houses, "hut.schematic").toPath());
        // One line per block, air included, with offsets from the corner 10 64 10: GOLD_BLOCK
        // gives 0 0 0, and GLASS at 11 65 10 gives 1 1 0.
        assertEquals(27, lines.size());
        assertTrue(lines.contains("0 0 0 GOLD_BLOCK"));
        assertTrue(lines.contains("1 1 0 GLASS"));

        // houses/../../x would resolve to plugins/x.schematic, outside the data folder, so the
        // save is refused and no file appears there.
        WorldEditUtils.saveSchem(player, "houses", "../../x", 0, 64, 0, 1, 65, 1);
        assertEquals(PREFIX + "§cSauvegarde de la schématique échouée!", last(player));
        assertFalse(new File(folder, "plugins/x.schematic").exists());

        // 100 * 10 * 100 = 100000 blocks, and the copy is refused, yet the save that follows still
        // reports success and writes big.schematic.
        WorldEditUtils.saveSchem(player, "houses", "big", 0, 0, 0, 99, 9, 99);
        assertEquals(PREFIX + "§cCopie de la schématique échouée!", player.getMessages().get(player.getMessages().size() - 2));
        assertEquals(PREFIX + "§aSauvegarde de la schématique réussie!", last(player));
        assertTrue(new File(houses, "big.schematic").exists());
    }

    @Test
    void pasteSchematicPutsTheBoxAtItsFirstCornerAndRefusesOtherFiles() throws Exception {
        // The hut's corner 12 66 12 held air and pasting at 30 64 30 maps it to 32 66 32; the
        // STONE there staying shows air is not pasted.
        server.console(player, "set 32 66 32 STONE");
        WorldEditUtils.pasteSchematic(player, 30, 64, 30, "houses", "hut");
        assertEquals(Material.GOLD_BLOCK, block(30, 64, 30));
        assertEquals(Material.GLASS, block(31, 65, 30));
        assertEquals(Material.STONE, block(32, 66, 32));

        Files.copy(new File(houses, "hut.schematic").toPath(), new File(folder, "outside.schematic").toPath());
        // houses/../../outside.schematic is the copy just made at the temporary folder's root; an
        // existing file outside the data folder gets the same reply as a missing one.
        WorldEditUtils.pasteSchematic(player, 40, 64, 40, "../..", "outside");
        WorldEditUtils.pasteSchematic(player, 40, 64, 40, "houses", "none");
        assertEquals(Material.AIR, block(40, 64, 40));
        // Indexes 0 and 1 are saveHut's; the set line and the good paste sent nothing, so the two
        // refusals are 2 and 3.
        assertEquals(List.of(PREFIX + "§cCette schematique n'existe pas!", PREFIX + "§cCette schematique n'existe pas!"),
                player.getMessages().subList(2, 4));
    }

    @Test
    void pasteRandomSchematicTurnsOneFileOfTheFolder() throws Exception {
        WorldEditUtils.pasteRandomSchematic(player, 50, 64, 50, "houses");
        assertEquals(PREFIX + "§aSchematique collée: §dhut.schematic§a!", last(player));
        // GOLD_BLOCK at offset 0 0 0 stays put under any turn; GLASS at 1 1 0 turns to 0 1 1 at 90
        // degrees and 0 1 -1 at -90.
        assertEquals(Material.GOLD_BLOCK, block(50, 64, 50));
        // GLASS, one block east of the corner when saved, is turned by 0, 90 or -90 degrees.
        assertEquals(1, List.of(block(51, 65, 50), block(50, 65, 51), block(50, 65, 49)).stream().filter(Material.GLASS::equals).count());

        WorldEditUtils.pasteRandomSchematic(player, 50, 64, 50, "none");
        assertEquals(PREFIX + "§cCette schematique n'existe pas!", last(player));
        // A folder outside the data folder gets the same reply as a missing one, while an existing
        // empty folder gets its own.
        WorldEditUtils.pasteRandomSchematic(player, 50, 64, 50, "../..");
        assertEquals(PREFIX + "§cCette schematique n'existe pas!", last(player));
        new File(houses, "empty").mkdir();
        WorldEditUtils.pasteRandomSchematic(player, 50, 64, 50, "houses/empty");
        assertEquals(PREFIX + "§cCe dossier ne contient aucune schématiques!", last(player));
    }

    @Test
    void staredAtBlockBroadcastAndTimeFormatting() throws Exception {
        // Yaw -90 faces +X, so from the eyes at 8.5 65.62 10.5 the level sight line passes air at
        // 9 and 10 and stops on the GLASS at 11 65 10; GOLD_BLOCK at 10 64 10 lies below it.
        server.console(player, "tp 8.5 64 10.5 -90");
        Location stared = WorldEditUtils.staredAtBlock(player).getLocation();
        assertEquals(List.of(11, 65, 10), List.of(stared.getBlockX(), stared.getBlockY(), stared.getBlockZ()));

        Player other = server.join("Alex");
        // Every joined player gets the header, the line with & codes turned into § codes, then the
        // footer.
        Toolbox.broadcast(new String[] {"&aHello"});
        for (Player each : List.of(player, other)) {
            assertEquals(List.of("§7§m------------------§8 §bWorldCreator §7§m----------------------", "§aHello",
                    "§7§m-------------------------------------------------"), each.getMessages().subList(each.getMessages().size() - 3, each.getMessages().size()));
        }
        // 3725 = 3600 + 120 + 5, so 1 h, 2 m and 5 s.
        assertEquals("1h 2m 5s.", Toolbox.secondsToHour(3725));
    }
}
