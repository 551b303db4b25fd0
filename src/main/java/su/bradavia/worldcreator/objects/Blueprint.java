/*
 * Holds a named structure as four integer-keyed maps of BPBlock, one per compass direction, plus
 * the spawn chance used during chunk population.
 */
package su.bradavia.worldcreator.objects;

import java.util.HashMap;

import su.bradavia.worldcreator.Main;

public class Blueprint {

    private String name;
    private HashMap<Integer, BPBlock> blocksNorth;
    private HashMap<Integer, BPBlock> blocksSouth;
    private HashMap<Integer, BPBlock> blocksEast;
    private HashMap<Integer, BPBlock> blocksWeast;
    /**
     * The value parsed from the create command, for example 0.5, which is handed to
     * GenerationUtils.generateStructure.
     */
    private double percentage;

    public Blueprint(String name, HashMap<Integer, BPBlock> blocksNorth, HashMap<Integer, BPBlock> blocksSouth, HashMap<Integer, BPBlock> blocksEast, HashMap<Integer, BPBlock> blocksWeast, double percentage){
        this.name = name;
        this.blocksNorth = blocksNorth;
        this.blocksSouth = blocksSouth;
        this.blocksEast = blocksEast;
        this.blocksWeast = blocksWeast;
        this.percentage = percentage;
        // Constructing a blueprint registers it in the current manager's map under its exact name
        // and replaces any entry with that name, so the manager must already exist when this runs.
        Main.getInstance().getManager().getBlueprint().put(name, this);
    }

    public String getName() {
        return name;
    }

    public HashMap<Integer, BPBlock> getBlocksEast() {
        return blocksEast;
    }

    public HashMap<Integer, BPBlock> getBlocksNorth() {
        return blocksNorth;
    }

    public HashMap<Integer, BPBlock> getBlocksSouth() {
        return blocksSouth;
    }

    public HashMap<Integer, BPBlock> getBlocksWeast() {
        return blocksWeast;
    }

    public double getPercentage() {
        return percentage;
    }
}
