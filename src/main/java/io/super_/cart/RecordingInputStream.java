/*
 * Input stream wrapper that forwards every call to the wrapped stream and remembers the last
 * IOException thrown by a read or skip. The exception is stored and then rethrown, so the caller
 * still sees it and the holder of this wrapper can inspect it afterwards.
 */
package io.super_.cart;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecordingInputStream extends InputStream {
    public static final ArrayDeque pool;
    /**
     * Must be set before any call; every method dereferences it.
     */
    public InputStream stream;
    /**
     * Holds the most recent failure from read or skip. Nothing here clears it, so it keeps its
     * value across later successful reads.
     */
    public IOException pendingException;

    static {
        char[] charTable = SharedUtil.CHAR_TABLE;
        pool = new ArrayDeque<>(0);
    }

    public final int available() throws IOException {
        // Only the reads and skip record exceptions; available, close, mark and reset pass
        // failures through untouched.
        return this.stream.available();
    }

    public void close() throws IOException {
        this.stream.close();
    }

    public void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    public boolean markSupported() {
        return this.stream.markSupported();
    }

    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }

    public int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }

    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return this.stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }

    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }

}
