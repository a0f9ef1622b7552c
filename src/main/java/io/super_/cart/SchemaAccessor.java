/*
 * Abstract operations on untyped Object messages and field sets, all left to subclasses; addVarint
 * takes an int field number and a long value, the two size methods return int, and writeTo writes
 * through an mw3.
 */
package io.super_.cart;

public abstract class SchemaAccessor {
    public abstract Object extractFields(Object message);

    public abstract void addVarint(Object fields, int fieldNumber, long value);

    public abstract Object toBuilder(Object message);

    public abstract void markImmutable(Object message);

    public abstract Object mergeFields(Object message, Object other);

    public abstract int computeSize(Object message);

    public abstract int computeSizeAsSet(Object message);

    public abstract void writeTo(Object message, mw3 writer);

    public abstract void mergeInto(Object message, Object other);
}
