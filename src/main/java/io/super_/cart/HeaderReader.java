package io.super_.cart;

import java.io.EOFException;

public final class HeaderReader {
    public final en source;
    // Remaining number of characters that may still be read for all header lines together.
    public long bufferLimit;

    public HeaderReader(en source) {
        // 262144 characters (256 KiB) is the budget for all header lines together, not for each
        // line.
        bufferLimit = 262144;
        this.source = source;
    }

    public final nv0 readHeaders() throws EOFException {
        nv0.a builder = new nv0.a();
        while (true) {
            // Each line is limited by what remains of the budget. An empty line ends the header
            // block.
            String line = source.g0(bufferLimit);
            bufferLimit -= line.length();
            if (line.length() != 0) {
                builder.b(line);
            } else {
                return builder.d();
            }
        }
    }
}
