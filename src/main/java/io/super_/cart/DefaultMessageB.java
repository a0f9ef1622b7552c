/*
 * Builder seeded with the default parameter message; both constructors produce the same starting
 * instance, and the marker argument is not read.
 */
package io.super_.cart;

public final class DefaultMessageB extends MessageBuilder implements BuilderMarker {
    public DefaultMessageB() {
        super(ProtoParam.defaultInstance());
    }

    public DefaultMessageB(ParcelWriter marker) {
        super(ProtoParam.defaultInstance());
    }
}
