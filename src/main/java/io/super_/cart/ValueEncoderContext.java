/*
 * Lets a value encoder write exactly one value to the ObjectWriter under the field in fieldName; a
 * second write throws EncodingException.
 */
package io.super_.cart;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/** A context used by a ValueEncoder to append a value. */
public final class ValueEncoderContext implements ValueWriter {

  public final ObjectWriter valueWriter;
  public FieldDescriptor fieldName;
  /**
   * Within this class it only goes from false to true, so each write method succeeds once.
   */
  public boolean valueEncoded = false;
  /**
   * Passed on unchanged to the ObjectWriter with each write.
   */
  public boolean skipDefault = false;

  public ValueEncoderContext(ObjectWriter objectWriter) {
    this.valueWriter = objectWriter;
  }

  @Override
  public final ValueWriter writeString(String value) throws IOException {
    if (valueEncoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    valueEncoded = true;
    valueWriter.addString(fieldName, value, skipDefault);
    return this;
  }

  @Override
  public final ValueWriter writeBoolean(boolean value) throws IOException {
    if (valueEncoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    valueEncoded = true;
    // Booleans are written as the int 1 or 0 through addInt.
    valueWriter.addInt(fieldName, value ? 1 : 0, skipDefault);
    return this;
  }
}
