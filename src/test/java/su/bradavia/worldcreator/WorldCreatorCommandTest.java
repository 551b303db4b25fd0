package su.bradavia.worldcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the stand-in server as its console does, with WorldCreator loaded from its plugin.yml.
 */
class WorldCreatorCommandTest {

    @TempDir
    File folder;

    @Test
    void helpIsShownForNoOrAnUnknownSubCommand() throws Exception {
        Server server = new Server(folder);
        Player player = server.join("Steve");
        server.console(player, "/worldcreator");
        server.console(player, "/worldcreator unknown");

        assertTrue(new File(folder, "plugins/WorldCreator/config.yml").isFile());
        List<String> messages = player.getMessages();
        assertEquals(16, messages.size());
        assertEquals("    §f§l-§a/worldcreator tool §f§l| §eWill give you the selection tool!", messages.get(1));
        assertEquals("    §f§l-§a/worldcreator save §f§l| §eWill force-save all blueprints!", messages.get(6));
        assertEquals(messages.subList(0, 8), messages.subList(8, 16));
    }
}
