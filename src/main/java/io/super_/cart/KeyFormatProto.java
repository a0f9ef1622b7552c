package io.super_.cart;

public final class KeyFormatProto extends com.google.crypto.tink.shaded.protobuf.n<KeyFormatProto, KeyFormatProto.Builder> implements MessageLike {
    private static final KeyFormatProto DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile MessageParser<KeyFormatProto> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.n.a<KeyFormatProto, Builder> implements MessageLike {
        public Builder() {
            super(KeyFormatProto.getDefaultInstance());
        }
    }

    public static void setDefaultKeySize(KeyFormatProto keyFormat) {
        keyFormat.keySize_ = 32;
    }

    public static KeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.n();
    }

    public static KeyFormatProto parseFrom(ByteData data, com.google.crypto.tink.shaded.protobuf.i extensionRegistry) {
        return com.google.crypto.tink.shaded.protobuf.n.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object o(com.google.crypto.tink.shaded.protobuf.n.f method) {
        switch (method.ordinal()) {
            case 3:
                return new KeyFormatProto();
            case 4:
                return new Builder();
            case 2:
                Object[] objects = new Object[]{
                    "keySize_",
                    "version_"
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<KeyFormatProto> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormatProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.n.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    static {
        KeyFormatProto keyFormatProto = new KeyFormatProto();
        DEFAULT_INSTANCE = keyFormatProto;
        com.google.crypto.tink.shaded.protobuf.n.w(KeyFormatProto.class, keyFormatProto);
    }
}
