/*
 * Request body backed by a fixed byte string and media type: getTimeout reports the payload's byte
 * count, getDescriptor its media type, and execute writes the whole payload to the given sink.
 */
package io.super_.cart;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;

public final class PayloadEntry extends ScheduledJob {
  public final ByteString payload;
  public final MediaType type;

  @Override
  public final long getTimeout() {
    return payload.size();
  }

  @Override
  public final MediaType getDescriptor() {
    return type;
  }

  @Override
  public final void execute(BufferedSink serializer) throws IOException {
    serializer.write(payload);
  }

  public PayloadEntry(ByteString payload, MediaType type) {
    this.payload = payload;
    this.type = type;
  }

}
