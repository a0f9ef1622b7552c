/*
 * Encodes one object through a JsonValueEncoderContext built fresh per write from the config's
 * object and value encoders, fallback encoder and null-skipping flag, then flushes the writer
 * without closing it.
 */
package io.super_.cart;

import java.io.IOException;
import java.io.Writer;

public final class ObjectStreamWriter {

  public final EncoderConfig config;

  public ObjectStreamWriter(EncoderConfig config) {
    this.config = config;
  }

  public final void write(Object obj, Writer writer) throws IOException {
    EncoderConfig config = this.config;
    JsonValueEncoderContext jsonValueEncoderContext = new JsonValueEncoderContext(writer,
        config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
    jsonValueEncoderContext.encodeValue(obj);
    jsonValueEncoderContext.ensureOpen();
    jsonValueEncoderContext.writer.flush();
  }
}
