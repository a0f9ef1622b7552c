/*
 * Lite protobuf-style message holding a label, a subtitle, a weight, a kind, an active flag and a
 * list of items, with one shared default instance registered for the class at load time. The
 * presence of the optional fields is tracked in bitField0_. dynamicMethod answers the runtime's
 * generic requests for schema info, new instances, builders and the default.
 */
package io.super_.cart;

import java.util.List;

public final class ConfigMessage extends LiteMessage implements NavigatorProvider {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private boolean active_;
    /**
     * Presence bits: 4 means weight is set, 8 means label is set and 16 means subtitle is set.
     */
    private int bitField0_;
    private int kind_;
    private String label_ = "";
    private ProtoList items_ = ProtoArrayList.EMPTY;
    private String subtitle_ = "";
    private double weight_;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getItems() {
        return this.items_;
    }

    public final boolean isActive() {
        return this.active_;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 8) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0_ & 16) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final boolean hasWeight() {
        return (this.bitField0_ & 4) != 0;
    }

    public final int getKind() {
        int forNumber = GifResourceEncoder.remapIndex(this.kind_);
        // A remapped value of 0 is reported as 1, so this getter never returns 0.
        return forNumber == 0 ? 1 : forNumber;
    }

    public final double getWeight() {
        return this.weight_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request codes are 1-based: 1 returns the byte 1, 3 the message info, 4 a fresh message,
        // 5 a builder and 6 the default instance; any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = new Object[]{"", "", FlagTester.instance, "", ConfigMessage.class, "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new ConfigMessage();
        }
        if (i2 == 4) {
            return new MessageBuilder(null);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        LiteMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
