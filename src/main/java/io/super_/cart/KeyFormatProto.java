/*
 * Protobuf-lite message with two int fields, keySize_ as field 2 and version_ as field 3. A static
 * block creates and registers DEFAULT_INSTANCE, and builders, parsing and dynamicMethod all start
 * from it. dynamicMethod is the runtime's single entry point, answering each requested operation
 * by its ordinal.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyFormatProto extends GeneratedMessageLite<KeyFormatProto, KeyFormatProto.Builder> implements MessageLiteOrBuilder {
    private static final KeyFormatProto DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile Parser<KeyFormatProto> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyFormatProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeyFormatProto.getDefaultInstance());
        }
    }

    /**
     * Writes 32 straight into keySize_ of the passed message, changing that instance in place
     * rather than through a builder.
     */
    public static void setDefaultKeySize(KeyFormatProto keyFormat) {
        keyFormat.keySize_ = 32;
    }

    public static KeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses data with DEFAULT_INSTANCE as the prototype; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static KeyFormatProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // By ordinal: 3 gives a new empty message, 4 a new Builder, 2 the message info listing the
        // field names, 5 the default instance, 6 the shared parser, 0 the byte 1 and 1 null; any
        // other ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 3:
                return new KeyFormatProto();
            case 4:
                return new Builder();
            case 2:
                // These strings name the two private fields declared above and must stay in step
                // with them.
                Object[] objects = new Object[]{
                    "keySize_",
                    "version_"
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read skips the lock once PARSER is
                // set, and the second read inside the lock keeps two threads from each installing
                // a parser.
                Parser<KeyFormatProto> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormatProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    /**
     * Returns 0 until a value is set, as int fields start at zero.
     */
    public final int getKeySize() {
        return this.keySize_;
    }

    static {
        // Must run before any other use, since getDefaultInstance, newBuilder, the Builder
        // constructor and parseFrom all read DEFAULT_INSTANCE.
        KeyFormatProto keyFormatProto = new KeyFormatProto();
        DEFAULT_INSTANCE = keyFormatProto;
        GeneratedMessageLite.registerDefaultInstance(KeyFormatProto.class, keyFormatProto);
    }
}
