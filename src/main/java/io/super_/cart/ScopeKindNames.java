package io.super_.cart;

/**
 * Names of the definition kinds; R8 had merged this into ViewExtensions.
 */
public final class ScopeKindNames {

    /**
     * Maps 1, 2 and 3 to scope names. Any other value throws NullPointerException through throw
     * null.
     */
    public static String scopeName(int i) {
        if (i == 1) {
            return "Singleton";
        }
        if (i == 2) {
            return "Factory";
        }
        if (i == 3) {
            return "Scoped";
        }
        throw null;
    }
}
