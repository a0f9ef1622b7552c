/*
 * Abstract get and set pair for a value keyed by an xd property.
 */
package io.super_.cart;

public abstract class ValueAccessor {
    public xd<?> property;

    public abstract Object getValue(xd<?> property);

    public abstract void setValue(xd<?> property, Object value);
}
