/*
 * Abstract base whose subclasses supply a media type and write their content to a BufferedSink.
 * The timeout defaults to -1.
 */
package io.super_.cart;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class ScheduledJob {

    public long getTimeout() {
        return -1L;
    }

    public abstract MediaType getDescriptor();

    public abstract void execute(BufferedSink queue) throws IOException;
}
