package io.super_.cart;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ObjectEncoder {

    public static final BooleanEncoder instance = new BooleanEncoder();

    @Override
    public final void encode(Object value, Object dataEncoder) throws IOException {
        // Throws ClassCastException if value is not a Boolean or dataEncoder is not a ValueEncoderContext.
        Boolean bool = (Boolean) value;
        ValueEncoderContext writer = (ValueEncoderContext) dataEncoder;
        writer.add(bool);
    }

}
