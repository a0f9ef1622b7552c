package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class KeysetInfo extends com.google.crypto.tink.shaded.protobuf.n<KeysetInfo, KeysetInfo.Builder> implements MessageLiteOrBuilder {
    private int version_;
    private KeyBytes keyValue_;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static final KeysetInfo DEFAULT_INSTANCE;
    private static volatile MessageParser<KeysetInfo> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;

    public final KeyBytes getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final Object o(com.google.crypto.tink.shaded.protobuf.n.f methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"version_", "keyValue_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new KeysetInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // lazily created parser, double-checked under the class lock
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeysetInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.n.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static KeysetInfo parseFrom(KeyBytes bytes, com.google.crypto.tink.shaded.protobuf.i registry) {
        return com.google.crypto.tink.shaded.protobuf.n.t(DEFAULT_INSTANCE, bytes, registry);
    }

    public static final KeysetInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static final void setKeyValue(KeysetInfo keysetInfo, KeyBytes keyValue) {
        Objects.requireNonNull(keysetInfo);
        keysetInfo.keyValue_ = keyValue;
    }

    public static final void clearVersion(KeysetInfo keysetInfo) {
        keysetInfo.version_ = 0;
    }

    static {
        KeysetInfo keysetInfo = new KeysetInfo();
        com.google.crypto.tink.shaded.protobuf.n.w(KeysetInfo.class, keysetInfo);
        DEFAULT_INSTANCE = keysetInfo;
    }

    public static final KeysetInfo.Builder newBuilder() {
        return (KeysetInfo.Builder) DEFAULT_INSTANCE.n();
    }

    public KeysetInfo() {
        this.keyValue_ = KeyBytes.EMPTY;
    }

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.n.a<KeysetInfo, KeysetInfo.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeysetInfo.getDefaultInstance());
        }
    }

}
