/*
 * Reads exactly length bytes from a stream into a shared buffer at the offset held in a
 * one-element array, then advances that offset so successive calls append; the stream is closed
 * even when reading fails.
 */
package io.super_.cart;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements ResourceReader.StreamConsumer {

  public final byte[] buffer;
  public final int[] offset;

  public StreamReader(byte[] buffer, int[] offset) {
    this.buffer = buffer;
    this.offset = offset;
  }

  @Override
  public final void readInto(InputStream inputStream, int length) throws IOException {
    try {
      new DataInputStream(inputStream).readFully(buffer, offset[0], length);
      offset[0] = offset[0] + length;
    } finally {
      inputStream.close();
    }
  }
}
