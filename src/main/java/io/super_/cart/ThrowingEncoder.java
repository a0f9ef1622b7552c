/*
 * Firebase object encoder that always fails: the type 0 and type 1 instances both throw
 * EncodingException naming the canonical class of the value, and neither writes to the context.
 * Encoding a value through it turns a missing encoder registration into an error at encode time.
 */
package io.super_.cart;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder TYPE_ONE = new ThrowingEncoder(1);
    public static final ThrowingEncoder TYPE_ZERO = new ThrowingEncoder(0);
    public final int type;

    public ThrowingEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ObjectEncoderContext context = (ObjectEncoderContext) obj2;
                // For an anonymous or local class getCanonicalName returns null, so the message
                // then ends in "null".
                throw new EncodingException(StringBuilderFactory.create("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
            default:
                ObjectEncoderContext context2 = (ObjectEncoderContext) obj2;
                throw new EncodingException(StringBuilderFactory.create("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
        }
    }
}
