/*
 * Pastes and saves MCEdit-format schematic files under the plugin's data folder using the
 * WorldEdit API. pasteRandomSchematic picks a random file from a sub-folder, may rotate it a
 * quarter turn, and pastes it at given coordinates in the world named "world". pasteSchematic
 * pastes one named file at the same kind of target. saveSchem copies a box from the player's world
 * into a clipboard and writes it to folder/name.schematic. Paths built from the folder and name
 * arguments go through isInDataFolder before they are read or written.
 */
package su.bradavia.worldcreator.utils;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitUtil;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardWriter;
import com.sk89q.worldedit.function.operation.ForwardExtentCopy;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.schematic.MCEditSchematicFormat;
import com.sk89q.worldedit.util.io.Closer;
import com.sk89q.worldedit.world.registry.LegacyWorldData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import su.bradavia.worldcreator.Main;

public class WorldEditUtils {

    public static void pasteRandomSchematic(Player player, int x, int y, int z, String file) {
        WorldEditPlugin we = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
        File schematicFolder = new File(Main.getInstance().getDataFolder(), file);
        // The folder name comes from the caller, so it is checked against the data folder before
        // anything is listed.
        if(!isInDataFolder(schematicFolder)) {
            Toolbox.sendMessage(player, "§cCette schematique n'existe pas!");
            return;
        }
        File[] schematics = schematicFolder.listFiles();
        // listFiles returns null when the folder is missing
        if(schematics == null) {
            Toolbox.sendMessage(player, "§cCette schematique n'existe pas!");
            return;
        }
        // An empty folder only reports a message; nothing is pasted.
        if(schematics != null && schematics.length == 0) {
            Toolbox.sendMessage(player, "§cCe dossier ne contient aucune schématiques!");
        } else {
            // nextInt(length) gives an index from 0 to length - 1, and the empty case is already
            // handled. listFiles can also return sub-directories; loading one fails and is caught
            // below.
            int random = new Random().nextInt(schematics.length);
            File schematic = new File(schematicFolder, schematics[random].getName());
            if(!schematicFolder.exists()) {
                Toolbox.sendMessage(player, "§cCette schematique n'existe pas!");
            } else {
                EditSession session = we.getWorldEdit().getEditSessionFactory().getEditSession(
                        new BukkitWorld(Bukkit.getWorld("world")), 1000000);
                try {
                    CuboidClipboard clip = MCEditSchematicFormat.getFormat(schematic).load(schematic);
                    // nextInt(3) gives 0, 1 or 2, so the clipboard turns +90° or -90° or stays as
                    // is, each about a third of the time.
                    int randomRot = new Random().nextInt(3);
                    switch(randomRot) {
                        case 0:
                            clip.rotate2D(90);
                            break;
                        case 1:
                            clip.rotate2D(-90);
                            break;
                        default:
                            break;
                    }
                    // The final true is WorldEdit's noAir flag, so air in the schematic leaves
                    // existing blocks in place.
                    clip.paste(session, new Vector(x, y, z), true);
                    Toolbox.sendMessage(player, "§aSchematique collée: §d" + schematics[random].getName()+"§a!");
                } catch(Exception e) {
                    Toolbox.sendMessage(player, "§cImpossible de coller votre schématique!");
                    e.printStackTrace();
                }
            }
        }
    }

    public static void pasteSchematic(Player player, int x, int y, int z, String file, String name) {
        WorldEditPlugin we = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
        // ".schematic" is appended here, so callers pass the bare name; the full path is checked
        // on the next line.
        File schematic = new File(Main.getInstance().getDataFolder()+ "/" +file+ "/" +name+ ".schematic");
        if(!isInDataFolder(schematic) || !schematic.exists()) {
            Toolbox.sendMessage(player, "§cCette schematique n'existe pas!");
        } else {
            EditSession session = we.getWorldEdit().getEditSessionFactory().getEditSession(
                    new BukkitWorld(Bukkit.getWorld("world")), 1000000);
            try {
               MCEditSchematicFormat.getFormat(schematic).load(schematic).paste(session, new Vector(x, y, z), true);
            } catch(Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
    
    public static void saveSchem(Player player, String folder, String name, int x1, int y1, int z1, int x2, int y2, int z2){
    	Location bottom = new Location(player.getWorld(), x1, y1, z1);
        Location top = new Location(player.getWorld(), x2, y2, z2);
    	WorldEdit we = WorldEdit.getInstance();
        CuboidRegion region = new CuboidRegion(BukkitUtil.toVector(bottom), BukkitUtil.toVector(top));
        BlockArrayClipboard clipboard = new BlockArrayClipboard(region);
        // Setting the origin to the first corner makes later pastes offset from (x1, y1, z1).
        clipboard.setOrigin(BukkitUtil.toVector(bottom));
        // This session allows up to 80,000 changed blocks; a larger copy throws
        // MaxChangedBlocksException, which is caught below.
        EditSession editSession = we.getEditSessionFactory().getEditSession(BukkitUtil.getLocalWorld(player.getWorld()), 80000);
        ForwardExtentCopy copy = new ForwardExtentCopy(editSession, region, clipboard, region.getMinimumPoint());
        try {
			Operations.completeLegacy(copy);
			Toolbox.sendMessage(player, "§aCopie de la schématique...");
		} catch (MaxChangedBlocksException e) {
			Toolbox.sendMessage(player, "§cCopie de la schématique échouée!");
			e.printStackTrace();
		}
        // Streams registered with the Closer are closed together in the finally block, whether or
        // not writing succeeds.
        Closer closer = Closer.create();
        try {
        	File parent = new File(Main.getInstance().getDataFolder(), folder);
        	File f = new File(parent, name+".schematic");
        	if(!isInDataFolder(f)) {
        		throw new IOException("Schematic path is outside the data folder!");
        	}
        	// mkdirs creates the whole missing folder chain under the data folder; failure aborts
        	// through the IOException handler.
        	if(parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    throw new IOException("Could not make parent directory!");
                }
            }
        	f.createNewFile();
        	// FileOutputStream truncates the file, so an existing schematic with the same name is
        	// overwritten.
        	FileOutputStream fos = closer.register(new FileOutputStream(f));
            BufferedOutputStream bos = closer.register(new BufferedOutputStream(fos));
            // The writer is registered last so it is closed first, flushing through the buffered
            // and file streams beneath it.
            ClipboardWriter writer = closer.register(ClipboardFormat.SCHEMATIC.getWriter(bos));
                writer.write(clipboard, LegacyWorldData.getInstance());
                Toolbox.sendMessage(player, "§aSauvegarde de la schématique réussie!");
            } catch (IOException ex) {
                Toolbox.sendMessage(player, "§cSauvegarde de la schématique échouée!");
                ex.printStackTrace();
            } finally {
            try {
                closer.close();
            } catch (IOException e) {
        	}
        }
    }
    
    public static Block staredAtBlock(Player player) {
    	// Passing null makes only air transparent, and the scan reaches at most 200 blocks along
    	// the player's line of sight.
    	return player.getTargetBlock(null, 200);
    }
    
    private static boolean isInDataFolder(File target) {
        try {
            File base = Main.getInstance().getDataFolder().getCanonicalFile();
            // Canonical paths resolve ".." and symbolic links, and Path.startsWith compares whole
            // name elements, so a sibling folder whose name merely begins with the data folder's
            // name does not match. An IOException is treated as outside the folder.
            return target.getCanonicalFile().toPath().startsWith(base.toPath());
        } catch (IOException e) {
            return false;
        }
    }
    
}
