package io.super_.cart;

public final class ProtoMessage extends com.google.crypto.tink.shaded.protobuf.n<ProtoMessage, ProtoMessage.ProtoBuilder> implements MessageAccessor {

    public static ProtoMessage parseFrom(ByteSequence data, com.google.crypto.tink.shaded.protobuf.i extensionRegistry) {
        return com.google.crypto.tink.shaded.protobuf.n.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object o(com.google.crypto.tink.shaded.protobuf.n.f method) {
        switch (method.ordinal()) {
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoBuilder();
            }
            case 2: {
                String info = "\u0000\u0000";
                return new MessageInfo2(DEFAULT_INSTANCE, info, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.crypto.tink.shaded.protobuf.n.b<ProtoMessage>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ProtoMessage DEFAULT_INSTANCE;
    static {

        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.n.w(ProtoMessage.class, defaultInstance);
    }

    public static final class ProtoBuilder extends com.google.crypto.tink.shaded.protobuf.n.a<ProtoMessage, ProtoBuilder>
            implements MessageAccessor {
        public ProtoBuilder() {
            super(ProtoMessage.getDefaultInstance());
        }
    }

    private static volatile MessageParser<ProtoMessage> PARSER;
}
