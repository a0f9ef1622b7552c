/*
 * Fixed set of ten int slots, with a bitmask marking which slots hold a value. put sets both the
 * bit and the value. putAll copies only the slots marked in the other set and overwrites the
 * matching slots here.
 */
package io.super_.cart;

public final class IntSlotSet {
    public int mask;
    public final int[] values = new int[10];

    public final int getPrimaryOrMax() {
        // Slot 7 is tested through bit 128 (1 << 7); if that slot is unset, the result is 65535.
        return (this.mask & 128) != 0 ? this.values[7] : 65535;
    }

    public final IntSlotSet put(int slot, int value) {
        // Out-of-range slots are ignored without error, and the set is still returned for
        // chaining.
        if (slot >= 0 && slot < this.values.length) {
            this.mask = (1 << slot) | this.mask;
            this.values[slot] = value;
        }
        return this;
    }

    public final void putAll(IntSlotSet other) {
        ImageLoader.checkParamNotNull(other, "other");
        int slot = 0;
        while (slot < 10) {
            int present = 0;
            if (((1 << slot) & other.mask) != 0) {
                present = 1;
            }
            if (present != 0) {
                put(slot, other.values[slot]);
            }
            slot++;
        }
    }
}
