package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

import com.google.crypto.tink.shaded.protobuf.n;

public final class IvSizeParams extends n<IvSizeParams, IvSizeParams.Builder> implements MessageLiteOrBuilder {
    private static final IvSizeParams DEFAULT_INSTANCE = new IvSizeParams();
    public static final int IV_SIZE_FIELD_NUMBER = 1;
    private static volatile MessageParser<IvSizeParams> PARSER;
    private int ivSize_;

    static {
        w(IvSizeParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(n.f method) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                MessageParser<IvSizeParams> parser = PARSER;
                if (parser == null) {
                    synchronized (IvSizeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new n.b<IvSizeParams>(DEFAULT_INSTANCE);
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
                Object[] objects = new Object[]{"ivSize_"};
                IvSizeParams defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objects);
            }
            case 1: {
                return null;
            }
            case 0: 
        }
        return (byte)1;
    }

    public static IvSizeParams getDefaultInstanceAlt() {
        return DEFAULT_INSTANCE;
    }

    public final int getIvSize() {
        return this.ivSize_;
    }

    public static IvSizeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends n.a<IvSizeParams, IvSizeParams.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IvSizeParams.getDefaultInstance());
        }
    }

}
