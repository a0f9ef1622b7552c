/*
 * Koin qualifier identified by a plain string, with value equality.
 */
package io.super_.cart;

import org.koin.core.qualifier.Qualifier;

public final class StringKey implements Qualifier {

    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        // Two keys match when their strings are equal; a StringKey never equals a qualifier of
        // another class, even one with the same value.
        if (!ImageLoader.equalsNullSafe(this.value, ((StringKey) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Prints the bare string, with no class name.
        return this.value;
    }
}
