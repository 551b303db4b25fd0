/*
 * Handles /worldcreator for players and picks the subcommand by argument count: one argument for
 * tool, save and list, two for delete and paste, and three for create. Blueprints are looked up
 * in, and removed from, the map held by the plugin's current manager. create relies on the
 * per-player corners that the listener stores in WorldCreatorManager.loc1 and loc2. Any other
 * shape of arguments falls back to the help text.
 */
package su.bradavia.worldcreator.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import su.bradavia.worldcreator.Main;
import su.bradavia.worldcreator.objects.Blueprint;
import su.bradavia.worldcreator.objects.WorldCreatorManager;
import su.bradavia.worldcreator.utils.BlockUtils;
import su.bradavia.worldcreator.utils.Toolbox;

public class WorldCreatorCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        // Non-player senders get no reply, and the method still returns true.
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if(args.length == 0){
                sendDefaultMessage(player);
            }
            else if(args.length == 1){
                if(args[0].equalsIgnoreCase("tool")){
                    // The tool is plain paper; the listener treats any paper held by a player with
                    // the worldcreator.use permission as the selection tool.
                    player.getInventory().addItem(new ItemStack(Material.PAPER));
                    Toolbox.sendMessage(player, "§aYou just received the WorldCreator tool!");
                }
                else if(args[0].equalsIgnoreCase("save")){
                    Toolbox.sendMessage(player, "§aSaving...");
                    // Writes the whole manager, with every blueprint, to blueprints.json; the
                    // completion message is sent as soon as save returns.
                    Main.getInstance().getManager().save(Main.getInstance());
                    Toolbox.sendMessage(player, "§aSaving complete!");
                }
                else if(args[0].equalsIgnoreCase("list")){
                    List<String> list = new ArrayList<>();

                    for(Map.Entry<String, Blueprint> bp : Main.getInstance().getManager().getBlueprint().entrySet()){
                        if(bp != null){
                            // The block count shown is the size of the east map only.
                            list.add(new StringBuilder().append("    §f§l- §e").append(bp.getValue().getName())
                                .append(" §f§l| §EBlocks count: §d").append(bp.getValue().getBlocksEast().size()).toString());
                        }
                    }
                    Toolbox.sendCustomComposedMessage(player, list);
                    return true;
                }
                else {
                    sendDefaultMessage(player);
                }
            }
            else if(args.length == 2){
                // Lookup ignores case, so "delete House" finds a blueprint stored as "house"; the
                // removal then uses the stored name, which is the exact map key.
                if(args[0].equalsIgnoreCase("delete") && args[1] != null){
                    Blueprint print = Main.getInstance().getManager().getBlueprintByName(args[1]);
                    if(print != null){
                        Toolbox.sendMessage(player, new StringBuilder().append("§aYou just deleted the §bBlueprint§a named ").append(print.getName()).append("!").toString());
                        Main.getInstance().getManager().getBlueprint().remove(print.getName());
                    }
                    else{
                        sendDefaultMessage(player);
                    }
                }
                else if(args[0].equalsIgnoreCase("paste") && args[1] != null){
                    Blueprint print = Main.getInstance().getManager().getBlueprintByName(args[1]);
                    if(print != null){
                        Toolbox.sendMessage(player, "§aYou just started the §bBlueprint§a's pasting!");
                        Location origin = player.getEyeLocation();
                        // The eye location is passed as the paste origin; only a false result is
                        // reported back to the player.
                        boolean pasted = BlockUtils.pasteBlueprint(origin, args[1]);
                        if(pasted == false){
                            Toolbox.sendMessage(player, "§cImpossible to paste the right §bBlueprint§c!");
                        }
                    }
                    else {
                        Toolbox.sendMessage(player, "§cThis §bBlueprint §cdoes not exist! Do §6/worldcreator list §cto see the §bBlueprint§c's list!");
                    }
                }else {
                    sendDefaultMessage(player);
                }
            }
            else if(args.length == 3){
                if(args[0].equalsIgnoreCase("create") && args[1] != null && args[2] != null){
                    // If either corner is missing for this player, the command ends silently
                    // without showing the help text.
                    if(WorldCreatorManager.loc1.get(player) != null &&
                            WorldCreatorManager.loc2.get(player) != null){
                        double chance;
                        try {
                            // For example, "0.5" gives 0.5 and proceeds, while "abc", "0" or "-1"
                            // all end at the error message below.
                            chance = Double.parseDouble(args[2]);
                        } catch (NumberFormatException e) {
                            // Unparsable input is reported like a non-positive chance
                            chance = 0;
                        }
                        if(chance > 0){
                            BlockUtils.createBlueprint(player, args[1], chance);
                        }
                        else{
                            Toolbox.sendMessage(player, "§cUnable to parse percentage of chance to spawn.");
                        }
                    }
                }else {
                    sendDefaultMessage(player);
                }
            }else{
                sendDefaultMessage(player);
            }
        }
        return true;
    }

    /**
     * Help text listing every subcommand, sent for empty, unknown or malformed input.
     */
    private void sendDefaultMessage(Player player){
        String[] infos = {
                "§a/worldcreator tool §f§l| §eWill give you the selection tool!",
                "§a/worldcreator paste <name> §f§l| §eWill paste the §bBlueprint§e!",
                "§a/worldcreator list §f§l| §eWill give you the list of §bBlueprints§e!",
                "§a/worldcreator create <blueprint_name> <percentage(exemple: 0.5)> §f§l| §eWill create a simple blueprint that will spawn directly to the map!",
                "§a/worldcreator delete <blueprint_name> §f§l| §eWill delete the selected blueprint!",
                "§a/worldcreator save §f§l| §eWill force-save all blueprints!"
        };
        Toolbox.sendCustomComposedMessage(player, infos);
    }
}
