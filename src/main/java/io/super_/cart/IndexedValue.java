/*
 * Pairs a value with an integer index; equality, hashing and the text form all use both fields.
 */
package io.super_.cart;

public final class IndexedValue<T> {

    public final int index;

    public final T value;

    public IndexedValue(int i, T value) {
        this.index = i;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) other;
        // The index and the value must both match, the same two fields that hashCode mixes, so
        // equal objects always hash equally.
        if (this.index != indexedValue.index) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.value, indexedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T t = this.value;
        // Hash is the index times 31 plus the value's hash, with 0 for a null value: index 2 with
        // value hash 5 gives 62 + 5 = 67; large indexes wrap in int arithmetic.
        int i = this.index * 31;
        return (t == null ? 0 : t.hashCode()) + i;
    }

    @Override
    public final String toString() {
        StringBuilder m = StringBuilderFactory.create("IndexedValue(index=");
        m.append(this.index);
        m.append(", value=");
        m.append(this.value);
        m.append(')');
        return m.toString();
    }
}
