/*
 * Closeable writer of null, long, byte-array or string values, each tagged with a field number.
 */
package io.super_.cart;

import java.io.Closeable;

public interface TypedValueWriter extends Closeable {

  void writeNull(int fieldNumber);

  void writeLong(int fieldNumber, long value);

  void writeBytes(int fieldNumber, byte[] value);

  void writeString(int fieldNumber, String value);
}
