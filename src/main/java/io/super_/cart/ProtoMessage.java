package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.ProtoBuilder> implements MessageLiteOrBuilder {

    public static ProtoMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoBuilder();
            }
            case 2: {
                String info = "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<ProtoMessage>(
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
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public static final class ProtoBuilder extends GeneratedMessageLite.Builder<ProtoMessage, ProtoBuilder>
            implements MessageLiteOrBuilder {
        public ProtoBuilder() {
            super(ProtoMessage.getDefaultInstance());
        }
    }

    private static volatile Parser<ProtoMessage> PARSER;
}
