/*
 * Reacts to two server events. Paper held by a player with worldcreator.use becomes a selection
 * tool: left-clicking a block records the first corner in WorldCreatorManager.loc1, and
 * right-clicking records the second in loc2. These corners are what the create command reads. When
 * a chunk in the world named "world" is populated, every stored blueprint is offered to structure
 * generation there.
 */
package su.bradavia.worldcreator.listeners;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.inventory.ItemStack;

import su.bradavia.worldcreator.Main;
import su.bradavia.worldcreator.objects.Blueprint;
import su.bradavia.worldcreator.objects.WorldCreatorManager;
import su.bradavia.worldcreator.utils.GenerationUtils;
import su.bradavia.worldcreator.utils.Toolbox;

public class WorldCreatorListener implements Listener {

    @EventHandler
    public static void onClickWithPaper(PlayerInteractEvent event){
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        Action action = event.getAction();
        ItemStack item = player.getItemInHand();

        if(item == null) return;

        if(!player.hasPermission("worldcreator.use")){
            return;
        }

        if(!item.getType().equals(Material.PAPER)){
            return;
        }
        else{
            // Any interaction with paper is cancelled, including clicks on air, so the held paper
            // never acts normally; only block clicks record a corner.
            event.setCancelled(true);
            if(action.equals(Action.RIGHT_CLICK_BLOCK)){
                // Keyed by Player, so this replaces the player's earlier second corner.
                WorldCreatorManager.loc2.put(player, block.getLocation());
                Toolbox.sendMessage(player, new StringBuilder()
                        .append("§aYou selected the second location. §8(")
                        .append(Toolbox.formatLocation(block.getLocation()))
                        .append("§8").toString());
            }
            else if(item.getType().equals(Material.PAPER) &&
                    action.equals(Action.LEFT_CLICK_BLOCK)){
                WorldCreatorManager.loc1.put(player, block.getLocation());
                Toolbox.sendMessage(player, new StringBuilder()
                        .append("§aYou selected the first location. §8(")
                        .append(Toolbox.formatLocation(block.getLocation()))
                        .append("§8").toString());
            }
        }
    }

    @EventHandler
    public static void onChunkPopulate(ChunkPopulateEvent event){
        // Chunks in any other world are left untouched.
        if(event.getWorld().equals(Bukkit.getWorld("world"))){
            if(Main.getInstance().getManager().getBlueprint().size() == 0){
                return;
            }

            for(Map.Entry<String, Blueprint> prints : Main.getInstance().getManager().getBlueprint().entrySet()){
                if(prints != null){
                    // GenerationUtils.generateStructure is called once per blueprint for this
                    // chunk, with that blueprint's own percentage and name.
                    GenerationUtils.generateStructure(event.getWorld(), event.getChunk(), prints.getValue().getPercentage(), prints.getValue().getName());
                }
            }
        }
    }
}
