package io.super_.cart;

import libcore.io.Memory;

// Gives access to the libcore Memory class.
public final class MemoryClassHolder {

    /**
     * Always 0; the static block is its only assignment.
     */
    public static final int VERSION_MARKER;

    static {
        VERSION_MARKER = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}
