/*
 * Pairs a block material with a vector; this is the unit each Blueprint stores in its
 * integer-keyed direction maps.
 */
package su.bradavia.worldcreator.objects;

import org.bukkit.Material;
import org.bukkit.util.Vector;

public class BPBlock {

    private Material material;
    private Vector vector;

    public BPBlock(Material material, Vector vector){
        this.material = material;
        this.vector = vector;
    }

    public Material getMaterial() {
        return material;
    }

    public Vector getVector() {
        return vector;
    }
}
