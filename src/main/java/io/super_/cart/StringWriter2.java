/*
 * Firebase value encoder that writes a String value straight into the encoder context; a
 * non-String value fails the cast.
 */
package io.super_.cart;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringWriter2 implements ValueEncoder {
    public static final StringWriter2 instance = new StringWriter2();

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        String str = (String) o;
        ValueEncoderContext valueWriter = (ValueEncoderContext) o1;
        valueWriter.add(str);
    }
}
