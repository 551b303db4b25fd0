/*
 * Checks the plugin's event handling: clicks with the tool set selection corners, and chunk
 * population pastes saved blueprints on the surface of "world" and logs each paste to the
 * "WorldCreator" logger. The second test gathers that logger's messages with a Handler and checks
 * every logged spot against the blocks there.
 */
package su.bradavia.worldcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.bradavia.worldcreator.WorldCreatorCommandTest.PREFIX;
import static su.bradavia.worldcreator.WorldCreatorCommandTest.block;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldCreatorListenerTest {

    @TempDir
    File folder;

    @Test
    void clicksWithPaperSetTheCornersOnlyForOperators() throws Exception {
        Server server = new Server(folder);
        Player player = server.join("Steve");
        server.console(player, "op");
        // Neither click before the second op counts: this one comes before the tool is given and
        // the right click comes after deop, so only the tool message is sent.
        server.console(player, "left 0 64 0");
        server.console(player, "/worldcreator tool");
        server.console(player, "deop");
        server.console(player, "right 2 66 2");
        assertEquals(List.of(PREFIX + "§aYou just received the WorldCreator tool!"), player.getMessages());

        server.console(player, "op");
        server.console(player, "left 0 64 0");
        server.console(player, "right 2 66 2");
        // Once an operator holds the paper, each click reports the X, Y and Z of its block.
        assertEquals(List.of(PREFIX + "§aYou just received the WorldCreator tool!",
                PREFIX + "§aYou selected the first location. §8(§aX: 0§8, §aY: 64§8, §aZ: 0§8",
                PREFIX + "§aYou selected the second location. §8(§aX: 2§8, §aY: 66§8, §aZ: 2§8"), player.getMessages());
    }

    @Test
    void populatePastesBlueprintsOnTheSurfaceOfWorldOnly() throws Exception {
        Server server = new Server(folder);
        Player player = server.join("Steve");
        WorldCreatorCommandTest.createHut(server, player);
        List<String> log = new ArrayList<>();
        Logger logger = Logger.getLogger("WorldCreator");
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            // Chunk 0 0 of world_nether gets nothing, since only "world" is populated.
            server.console(player, "populate 0 0 world_nether");
            assertEquals(List.of(), log);

            // A roll of 0 in 100 pastes nothing, so a few chunks far apart are populated.
            for (int chunk = 1; chunk <= 3; chunk++) {
                // Chunks 5 5, 10 10 and 15 15 start at block columns 80, 160 and 240, away from
                // the hut saved near 0 0.
                server.console(player, "populate " + chunk * 5 + " " + chunk * 5);
            }
        } finally {
            // Logger.getLogger hands back the same named logger each time, so the handler is
            // removed in finally to stop it gathering messages after this test.
            logger.removeHandler(handler);
        }
        assertFalse(log.isEmpty());
        for (String line : log) {
            Matcher pasted = Pattern.compile("Blueprint: hut pasted on: X: (-?\\d+), Y: 64, Z: (-?\\d+)").matcher(line);
            // A logged line of any other form fails with that line as the message.
            assertTrue(pasted.matches(), line);
            int x = Integer.parseInt(pasted.group(1)), z = Integer.parseInt(pasted.group(2));
            assertEquals(Material.GOLD_BLOCK, block(x, 64, z));
            // GLASS keeps its saved offset of 1 2 1 from GOLD_BLOCK (2 66 2 less 1 64 1), so the
            // logged point is where GOLD_BLOCK landed.
            assertEquals(Material.GLASS, block(x + 1, 66, z + 1));
        }
    }
}
