package io.super_.cart;

import com.bumptech.glide.provider.EncoderRegistry;

import java.io.IOException;

public final class BooleanEncoder implements ObjectEncoder {

    public static final BooleanEncoder instance = new BooleanEncoder();

    @Override
    public final void write(Object value, Object dataEncoder) throws IOException {
        // Throws ClassCastException if value is not a Boolean or dataEncoder is not a ValueWriter.
        Boolean bool = (Boolean) value;
        ValueWriter writer = (ValueWriter) dataEncoder;
        EncoderRegistry.Encodings kind2 = EncoderRegistry.defaultEncodings;
        writer.writeBoolean(bool);
    }

}
