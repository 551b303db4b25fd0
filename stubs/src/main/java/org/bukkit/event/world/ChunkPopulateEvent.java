// Stand-in for Bukkit's ChunkPopulateEvent: a new chunk of a world is populated.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.World;

public class ChunkPopulateEvent {

    private final Chunk chunk;

    public ChunkPopulateEvent(Chunk chunk) {
        this.chunk = chunk;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public World getWorld() {
        return chunk.getWorld();
    }
}
