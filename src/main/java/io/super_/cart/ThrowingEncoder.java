package io.super_.cart;

import com.google.firebase.encoders.EncodingException;

public final class ThrowingEncoder implements lo1 {
    public static final ThrowingEncoder TYPE_ONE = new ThrowingEncoder(1);
    public static final ThrowingEncoder TYPE_ZERO = new ThrowingEncoder(0);
    public final int type;

    public ThrowingEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ValueWriter valueWriter = (ValueWriter) obj2;
                EncoderDefaults.Entry defaultEntry = EncoderDefaults.defaultEntry;
                throw new EncodingException(StringBuilderFactory.create("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
            default:
                ValueWriter valueWriter2 = (ValueWriter) obj2;
                ThrowingEncoder fallbackEncoder = EncoderSettings.Builder.fallbackEncoder;
                throw new EncodingException(StringBuilderFactory.create("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
        }
    }
}
