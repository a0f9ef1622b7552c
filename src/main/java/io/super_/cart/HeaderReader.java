/*
 * Reads an HTTP header block from a BufferedSource up to the blank line that ends it, adding each
 * line leniently to a Headers builder.
 */
package io.super_.cart;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.internal.Internal;
import okio.BufferedSource;

public final class HeaderReader {
    public final BufferedSource source;
    // Remaining number of characters that may still be read for all header lines together.
    public long bufferLimit;

    public HeaderReader(BufferedSource source) {
        bufferLimit = 262144;
        this.source = source;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            // The budget shrinks by each line's length, so after a 100-character line the next
            // read allows 262044; a line with no newline within the budget makes
            // readUtf8LineStrict throw.
            String line = source.readUtf8LineStrict(bufferLimit);
            bufferLimit -= line.length();
            if (line.length() != 0) {
                Internal.instance.addLenient(builder, line);
            } else {
                return builder.build();
            }
        }
    }
}
