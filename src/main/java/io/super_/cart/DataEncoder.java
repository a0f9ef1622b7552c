/*
 * Encodes an object to an output stream by looking up an ObjectEncoder for the object's exact
 * runtime class. The Builder collects encoders into maps, and build copies them into a new
 * DataEncoder, so registrations made after build do not reach that encoder. Each encode call wraps
 * the stream and all three encoder sources in a fresh EncodingContext, and the chosen encoder
 * writes through that context.
 */
package io.super_.cart;

import com.bumptech.glide.provider.EncoderRegistry;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class DataEncoder {
  public final Map<Class<?>, ObjectEncoder<?>> encoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;

  public final void encode(Object object, OutputStream outputStream) throws IOException {
    EncodingContext objectEncoderContext = new EncodingContext(outputStream, this.encoders, this.valueEncoders, this.fallbackEncoder);
    // A null object writes nothing and raises no error.
    if (object != null) {
      // Lookup is by exact class, so an encoder registered for a superclass or interface is not
      // found here.
      ObjectEncoder encoder = (ObjectEncoder) this.encoders.get(object.getClass());
      if (encoder != null) {
        encoder.encode(object, objectEncoderContext);
      } else {
        throw new EncodingException(StringBuilderFactory.create("No encoder for ").append(object.getClass()).toString());
      }
    }
  }

  public DataEncoder(Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
    super();
    this.encoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public static final class Builder implements EncoderRegistry {
    public static final ThrowingEncoder DEFAULT_CONFIG = ThrowingEncoder.DEFAULT;
    public final HashMap encoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public ThrowingEncoder fallbackEncoder;

    @Override
    public final EncoderRegistry register(Class clazz, ObjectEncoder encoder) {
      this.encoders.put(clazz, encoder);
      // Drops any value encoder for the same class, so the class keeps only this object encoder.
      this.valueEncoders.remove(clazz);
      return this;
    }

    public final DataEncoder build() {
      // Copies both maps, so later changes to the builder leave the built encoder unchanged.
      return new DataEncoder(new HashMap(this.encoders), new HashMap(this.valueEncoders), this.fallbackEncoder);
    }

    public Builder() {
      super();
      this.fallbackEncoder = DEFAULT_CONFIG;
    }
  }
}
