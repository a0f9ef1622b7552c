/*
 * A protobuf-lite message with two fields: params (field 1) and keySize (field 2). The runtime
 * drives the class through the o dispatcher, asking it for message info, new instances, builders,
 * the default instance and the parser. The default instance is created and registered when the
 * class loads.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class KeyFormat extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeyFormat, KeyFormat.Builder> implements
        MessageLiteOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 1;
    private KeyParams params_;

    public final KeyParams getParams() {
        KeyParams params_ = this.params_;
        // An unset params reads as the default KeyParams, so callers never get null.
        return params_ == null ? KeyParams.getDefaultInstanceForType() : params_;
    }

    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private int keySize_;

    public final int getKeySize() {
        return keySize_;
    }

    @Override
    public final Object o(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        // Branches follow the order of the runtime's MethodToInvoke constants, so each case number
        // must stay paired with its action.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // The names must match the private fields exactly and in field order, since
                    // the runtime reads them reflectively.
                    Object[] fields = {"params_", "keySize_"};
                    KeyFormat defaultInstance = DEFAULT_INSTANCE;
                    return new RawMessageInfo(defaultInstance, "", fields);
                }
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormat.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    MessageParser parser = PARSER;
                    // Double-checked lazy creation, so only one parser is built even when several
                    // threads ask at once.
                    if (parser == null) {
                        synchronized (KeyFormat.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static KeyFormat parseFrom(
            ByteSequence data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) {
        // Parsing starts from the default instance, so fields absent from the data keep default
        // values.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    KeyFormat, KeyFormat.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            // A new builder starts as a copy of the default message.
            super(KeyFormat.getDefaultInstance());
        }
    }

    private static final KeyFormat DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new KeyFormat();
        // Registration lets the runtime find the default instance by class.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                KeyFormat.class,
                DEFAULT_INSTANCE);
    }

    public static KeyFormat getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile makes a parser published by one thread visible to the others without taking the
     * lock.
     */
    private static volatile MessageParser<KeyFormat> PARSER;
}
