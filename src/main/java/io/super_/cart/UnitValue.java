/*
 * Singleton whose string form is "kotlin.Unit"; equality stays identity-based.
 */
package io.super_.cart;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
