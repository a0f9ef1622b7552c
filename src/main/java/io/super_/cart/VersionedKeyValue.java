/*
 * Protobuf-lite message on Tink's shaded runtime that holds an int version as field 1 and a
 * keyValue ByteString as field 3. The runtime builds, copies and parses it through o, which
 * returns a result for each MethodToInvoke ordinal from 0 to 6. The static block registers
 * DEFAULT_INSTANCE against the class so the runtime can find it, and that instance is the base for
 * builders, parsing and message info. The parser is created once, lazily, and shared across
 * threads.
 */
package io.super_.cart;

import okio.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Volatile so the double-checked creation in o publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser<VersionedKeyValue> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY, so an unset keyValue reads as empty rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    /**
     * Each Builder starts from the shared default instance, so unset fields keep its defaults.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    /**
     * Resets version to 0, the value an unset field reads as.
     */
    public static void clearVersion(VersionedKeyValue message) {
        message.version_ = 0;
    }

    /**
     * Only message is null-checked; value is stored as given.
     */
    public static void setKeyValue(VersionedKeyValue message, ByteString value) {
        Objects.requireNonNull(message);
        message.keyValue_ = value;
    }

    public final int getVersion() {
        return version_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.n();
    }

    /**
     * Delegates to GeneratedMessageLite.parseFrom with DEFAULT_INSTANCE as the template and the
     * registry for extensions.
     */
    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                // The cases follow the declaration order of MethodToInvoke, so they must stay
                // aligned with it; this one reports the memoised initialisation state as 1.
                return (byte) 1;
            case 1:
                // The set-initialised request needs no state here and returns null.
                return null;
            case 2:
                // Field names must match the declared fields version_ and keyValue_, since the
                // runtime accesses them by these names.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser<VersionedKeyValue> parser = PARSER;
                // Double-checked under the class lock, so at most one parser is ever stored in
                // PARSER.
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class load so the runtime can find the default instance by class before any
        // parse.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }
}
