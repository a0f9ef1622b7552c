/*
 * Protobuf-lite message holding an int version as field 1 and a key value as bytes as field 2,
 * wired into the shaded protobuf runtime through dynamicMethod. One default instance is created
 * and registered in the static initializer. That instance is the template for newBuilder,
 * parseFrom and the lazily built parser. The static setKeyValue and clearVersion helpers change
 * the passed message in place rather than going through the Builder.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class KeysetInfo extends GeneratedMessageLite<KeysetInfo, KeysetInfo.Builder> implements MessageLiteOrBuilder {
    private int version_;
    private ByteString keyValue_;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static final KeysetInfo DEFAULT_INSTANCE;
    private static volatile Parser<KeysetInfo> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The cases follow the ordinal order of protobuf-lite's MethodToInvoke: get
        // memoized-initialized, set memoized-initialized, build message info, new mutable
        // instance, new builder, default instance and parser. Any other ordinal throws.
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Always answers 1, so no initialization check is made.
                return (byte) 1;
            case 1:
                // The set request is accepted and returns null without storing anything.
                return null;
            case 2: {
                // These names must match the private fields exactly, because the runtime looks
                // them up reflectively; renaming version_ or keyValue_ breaks parsing and
                // serialization.
                Object[] objects = new Object[]{"version_", "keyValue_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new KeysetInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // lazily created parser, double-checked under the class lock
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeysetInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            // PARSER is volatile, so this assignment publishes the finished parser
                            // to threads that read it without taking the lock.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    /**
     * Parses using DEFAULT_INSTANCE as the template and throws InvalidProtocolBufferException on
     * malformed bytes.
     */
    public static KeysetInfo parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static final KeysetInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Mutates the given message in place; requireNonNull rejects a null message, while keyValue is
     * stored exactly as given.
     */
    public static final void setKeyValue(KeysetInfo keysetInfo, ByteString keyValue) {
        Objects.requireNonNull(keysetInfo);
        keysetInfo.keyValue_ = keyValue;
    }

    /**
     * Resets version to 0, the same value a new instance starts with.
     */
    public static final void clearVersion(KeysetInfo keysetInfo) {
        keysetInfo.version_ = 0;
    }

    static {
        // This must run before any builder or parse call, because all of them start from
        // DEFAULT_INSTANCE; registering it lets the runtime find the default instance by class.
        KeysetInfo keysetInfo = new KeysetInfo();
        GeneratedMessageLite.registerDefaultInstance(KeysetInfo.class, keysetInfo);
        DEFAULT_INSTANCE = keysetInfo;
    }

    public static final KeysetInfo.Builder newBuilder() {
        // The cast holds because createBuilder asks dynamicMethod for a new builder, and case 4
        // returns a KeysetInfo.Builder.
        return (KeysetInfo.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public KeysetInfo() {
        // Starting at ByteString.EMPTY means getKeyValue on a fresh message returns empty bytes
        // rather than null.
        this.keyValue_ = ByteString.EMPTY;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeysetInfo, KeysetInfo.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeysetInfo.getDefaultInstance());
        }
    }

}
