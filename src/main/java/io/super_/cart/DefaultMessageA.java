/*
 * Builder that starts from a default message instance; the two-argument constructor starts from a
 * different message type's default and ignores its arguments.
 */
package io.super_.cart;

public final class DefaultMessageA extends MessageBuilder implements BuilderMarker {
    public DefaultMessageA() {
        super(ProtoRecord.defaultInstance());
    }

    public DefaultMessageA(ParcelWriter marker, AccessMarker accessMarker) {
        super(ProtoEntry.defaultInstance());
    }
}
