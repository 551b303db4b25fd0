/*
 * Owns the map of blueprints by name and persists it: init loads blueprints.json from the plugin
 * data folder into a replacement manager, and save serializes the current manager back to that
 * file. Selection corners live in static maps keyed by player, shared by the listener and the
 * command.
 */
package su.bradavia.worldcreator.objects;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import su.bradavia.worldcreator.Main;
import su.bradavia.worldcreator.utils.FileUtils;

public class WorldCreatorManager {

    private HashMap<String, Blueprint> blueprint = new HashMap<String, Blueprint>();

    /**
     * Tasks
     */
    public static HashMap<String, BukkitRunnable> task = new HashMap<String, BukkitRunnable>();

    public static HashMap<Player, Location> loc1 = new HashMap<>();
    public static HashMap<Player, Location> loc2 = new HashMap<>();

    public HashMap<String, Blueprint> getBlueprint() {
        return blueprint;
    }

    public Blueprint getBlueprintByName(String name){
        // A linear scan that compares keys without case and returns the first match, or null when
        // none matches.
        for(Map.Entry<String, Blueprint> bp : getBlueprint().entrySet()){
            if(bp.getKey().equalsIgnoreCase(name)){
                return bp.getValue();
            }
        }
        return null;
    }

    public void save(Main m) {
        FileUtils fu = m.getFileUtils();
        // Serializes m.getManager() rather than this, so the manager currently installed in the
        // plugin is what gets written.
        String json = fu.serializeObject(m.getManager());

        //Blueprints save
        fu.save(new File(Main.getInstance().getDataFolder(), "blueprints.json"), json);
    }

    public void init() {
        FileUtils fileUtils = Main.getInstance().getFileUtils();
        Main main = Main.getInstance();
        //Blueprints load
        {
            String json;
            File blueprintsFile = new File(main.getDataFolder(), "blueprints.json");
            if(!blueprintsFile.exists()) {
                try {
                    blueprintsFile.createNewFile();
                    // A missing file yields an empty file and an empty manager, which replaces the
                    // manager that called init.
                    main.setManager(new WorldCreatorManager());
                } catch (IOException e) {
                    e.printStackTrace(); }
            }
            else {
                json = fileUtils.loadContent(blueprintsFile);
                // Empty content and a null deserialization result both fall through to a fresh
                // empty manager.
                if(json.length() > 0 && fileUtils.deserializeObject(json, WorldCreatorManager.class) != null){
                    main.setManager(fileUtils.deserializeObject(json, WorldCreatorManager.class));
                }
                else{
                    try {
                        blueprintsFile.createNewFile();
                        main.setManager(new WorldCreatorManager());
                    } catch (IOException e) {
                        e.printStackTrace(); }
                }
            }
        }
    }
}
