// Stand-in for WorldEdit's Closer: hands on to Guava's, which bungeecord-chat brings.
package com.sk89q.worldedit.util.io;

import java.io.Closeable;
import java.io.IOException;

public class Closer implements Closeable {

    private final com.google.common.io.Closer closer = com.google.common.io.Closer.create();

    public static Closer create() {
        return new Closer();
    }

    public <C extends Closeable> C register(C closeable) {
        return closer.register(closeable);
    }

    @Override
    public void close() throws IOException {
        closer.close();
    }
}
