/*
 * Protobuf-lite message with one int field, ivSize_, using field number 1. The protobuf runtime
 * drives it through dynamicMethod, which is keyed on the ordinal of the requested operation.
 * Depending on that ordinal it hands out the shared default instance, a new instance, a builder,
 * the message info or a lazily created parser. Only a getter is exposed, and the Builder adds no
 * setters of its own.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class IvSizeParams extends GeneratedMessageLite<IvSizeParams, IvSizeParams.Builder> implements MessageLiteOrBuilder {
    private static final IvSizeParams DEFAULT_INSTANCE = new IvSizeParams();
    public static final int IV_SIZE_FIELD_NUMBER = 1;
    private static volatile Parser<IvSizeParams> PARSER;
    private int ivSize_;

    static {
        // Registering the default instance lets the runtime look it up by class.
        registerDefaultInstance(IvSizeParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            default: {
                // Any ordinal not listed below is rejected.
                throw new UnsupportedOperationException();
            }
            // The parser is built once with double-checked locking; PARSER is volatile, so a
            // thread reading it outside the lock sees a fully built parser.
            case 6: {
                Parser<IvSizeParams> parser = PARSER;
                if (parser == null) {
                    synchronized (IvSizeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<IvSizeParams>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new Builder();
            }
            case 3: {
                return new IvSizeParams();
            }
            case 2: {
                // Supplies the field name list the runtime uses to map the encoded field onto
                // ivSize_.
                Object[] objects = new Object[]{"ivSize_"};
                IvSizeParams defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            }
            // Ordinal 1 returns null; ordinal 0 falls through to the byte 1 below, reporting the
            // message as initialized since it has no required fields.
            case 1: {
                return null;
            }
            case 0: 
        }
        return (byte)1;
    }

    /**
     * Returns the same shared default instance as getDefaultInstance.
     */
    public static IvSizeParams getDefaultInstanceAlt() {
        return DEFAULT_INSTANCE;
    }

    public final int getIvSize() {
        return this.ivSize_;
    }

    public static IvSizeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IvSizeParams, IvSizeParams.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // A builder starts from the default instance, whose ivSize_ is 0.
            super(IvSizeParams.getDefaultInstance());
        }
    }

}
