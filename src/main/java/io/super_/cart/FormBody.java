/*
 * Request body that serialises already-encoded form names and values as name=value pairs joined by
 * '&'. One loop, writeOrCountBytes, serves both getTimeout, which returns the byte length measured
 * in a scratch buffer, and execute, which writes into the sink's buffer. Names and values are
 * paired by index.
 */
package io.super_.cart;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** An HTTP request body that encodes a sequence of form fields. */
public final class FormBody extends ScheduledJob {

  public static final MediaType CONTENT_TYPE =
      MediaType.get("application/x-www-form-urlencoded");
  public final List<String> encodedNames;
  public final List<String> encodedValues;

  public FormBody(List<String> encodedNames, List<String> encodedValues) {
    // Both lists are stored through Util.immutableList.
    this.encodedNames = Util.immutableList(encodedNames);
    this.encodedValues = Util.immutableList(encodedValues);
  }

  @Override public long getTimeout() {
    // Passing a null sink is allowed here only because count mode never touches the sink.
    return writeOrCountBytes(null, true);
  }

  @Override public MediaType getDescriptor() {
    return CONTENT_TYPE;
  }

  @Override public void execute(BufferedSink sink) {
    writeOrCountBytes(sink, false);
  }

  /**
   * Either writes this body to {@code sink} or measures its content length.
   */
  public long writeOrCountBytes(BufferedSink sink, boolean countBytes) {
    long byteCount = 0L;

    Buffer buffer;
    if (countBytes) {
      buffer = new Buffer();
    } else {
      buffer = sink.getBuffer();
    }

    // Example: names [a, b] and values [1, 2] give a=1&b=2, which is 7 bytes; with no names
    // nothing is written and the count is 0. Values are read at the names' indices, so
    // encodedValues needs at least as many entries.
    for (int i = 0, size = encodedNames.size(); i < size; i++) {
      if (i > 0) buffer.writeByte('&');
      buffer.writeUtf8(encodedNames.get(i));
      buffer.writeByte('=');
      buffer.writeUtf8(encodedValues.get(i));
    }

    // In write mode byteCount stays 0; in count mode the scratch buffer's size is read and the
    // buffer is then cleared.
    if (countBytes) {
      byteCount = buffer.size();
      buffer.clear();
    }

    return byteCount;
  }

  public static final class Builder {
    public final ArrayList names = new ArrayList<>();
    public final ArrayList values = new ArrayList<>();
    public final Charset charset = null;

  }
}
