/*
 * Wraps another JSON adapter so that reading and writing run with lenient parsing switched on,
 * then restores the previous flag.
 */
package io.super_.cart;

import javax.annotation.Nullable;

public final class LenientAdapter extends JsonValueAdapter<Object> {
  public final JsonValueAdapter delegate;

  public LenientAdapter(JsonValueAdapter delegate) {
    this.delegate = delegate;
  }

  @Override @Nullable public final Object fromJson(JsonInput reader) {
    boolean lenient = reader.lenient;
    reader.lenient = true;
    try {
      return delegate.fromJson(reader);
    } finally {
      // Restoring in finally keeps the original setting even when the delegate throws, and nested
      // wrappers unwind in order.
      reader.lenient = lenient;
    }
  }

  @Override public final void writeJson(JsonOutput writer, @Nullable Object value) {
    boolean lenient = writer.lenient;
    writer.lenient = true;
    try {
      delegate.writeJson(writer, value);
    } finally {
      writer.lenient = lenient;
    }
  }

  @Override public String toString() {
    return delegate + ".lenient()";
  }
}
