/*
 * A character filter that accepts every char; all instances are equal, so they share one constant
 * hash code to stay consistent with equals.
 */
package io.super_.cart;

public final class AlwaysMatchingCharFilter implements CharFilters.Filter {
    public AlwaysMatchingCharFilter() {
    }

    public boolean matches(char c) {
        return true;
    }

    public boolean equals(Object other) {
        return other != null && other instanceof AlwaysMatchingCharFilter;
    }

    public int hashCode() {
        return -56328;
    }

}
