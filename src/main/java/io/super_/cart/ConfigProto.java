/*
 * Protobuf-lite message holding an int value, two ListsMessage fields and a boolean flag. Presence
 * of each field is a bit in zzd (1 value, 2 first, 4 second, 8 enabled), set by the static setters
 * and read by the has methods. The message getters fall back to ListsMessage's default instance.
 * The protobuf runtime drives construction and building through dispatch, using the registered
 * default instance.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ConfigProto extends
        GeneratedMessageLite
        implements
        NavigatorProvider {

    /**
     * Shared default instance; it is registered with the runtime in the static block and serves as
     * the prototype for newBuilder.
     */
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    // Field names are resolved reflectively by the message schema
    private int zzd;
    /**
     * Value field; it counts as set only when bit 1 of zzd is set, and otherwise reads as 0.
     */
    private int zze;
    private ListsMessage zzf;
    private ListsMessage zzg;
    private boolean zzh;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Codes are shifted down by one, so code 4 reaches case 3 and returns a new empty message;
        // unlisted codes such as 2 return null.
        switch (methodToInvoke - 1) {
            default:
                return null;

            case 0:
                return (byte) 1;

            case 2:
                // Supplies the message schema, with DEFAULT_INSTANCE as its prototype.
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                        "",
                        "",
                        "",
                        "",
                        ""
                }
                );

            case 3:
                return new ConfigProto();


            case 4:
                return new ConfigProtoBuilder(null);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setValue(ConfigProto configProto, int value) {
        // Marks the value as present before storing it, so hasValue returns true even when the
        // stored value is 0.
        configProto.zzd |= 1;
        configProto.zze = value;
    }

    public static void setFirst(ConfigProto configProto, ListsMessage listsMessage) {
        configProto.zzf = listsMessage;
        configProto.zzd |= 2;
    }

    public static void setSecond(ConfigProto configProto, ListsMessage listsMessage) {
        configProto.zzg = listsMessage;
        configProto.zzd |= 4;
    }

    public static void setEnabled(ConfigProto configProto, boolean value) {
        // Bit 8 separates an explicit false from an unset flag, which getEnabled alone cannot do.
        configProto.zzd |= 8;
        configProto.zzh = value;
    }

    public static ConfigProtoBuilder newBuilder() {
        // createBuilder on the default instance yields a builder that starts from an empty
        // message.
        return (ConfigProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ListsMessage getSecond() {
        ListsMessage listsMessage = this.zzg;
        // Never returns null: an unset field yields ListsMessage's default instance, so hasSecond
        // is needed to tell unset from empty.
        return listsMessage == null ? ListsMessage.getDefaultInstance() : listsMessage;
    }

    public final boolean getEnabled() {
        return zzh;
    }

    public final boolean hasValue() {
        return (zzd & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (zzd & 8) != 0;
    }

    public final boolean hasSecond() {
        return (zzd & 4) != 0;
    }

    public final int getValue() {
        return zze;
    }

    public final ListsMessage getFirst() {
        ListsMessage listsMessage = this.zzf;
        return listsMessage == null ? ListsMessage.getDefaultInstance() : listsMessage;
    }
}
