/*
 * Queued task that cancels one stream. It first skips discardCount bytes of source, then sends a
 * CANCEL reset for streamId through the connection's writer, and finally drops that id from the
 * connection's current push requests. An IOException in that sequence is caught and ignored, and
 * runTask returns -1 in every case.
 */
package io.super_.cart;

import com.google.android.gms.common.data.DataBuffer;

import java.io.IOException;
import java.util.Objects;

public final class StreamResetTask extends QueueTask {
    public final DataBuffer source;
    public final MultiplexedConnection connection;
    public final int discardCount;
    public final int streamId;

    public final long runTask() {
        // The removal comes last, so if skipping or writing the reset throws IOException, the
        // stream id stays in currentPushRequests.
        try {
            if (false) {
                throw (IOException) null;
            } else {
                MultiplexedConnection connection = this.connection;
                // Throws NullPointerException when the connection has no push observer, before any
                // bytes are skipped.
                Objects.requireNonNull(connection.pushObserver);
                DataBuffer source = this.source;
                ImageLoader.checkParamNotNull(source, "source");
                source.skip((long) this.discardCount);
                this.connection.writer.resetStream(this.streamId, StreamErrorCode.CANCEL);
                // The map is changed only while holding the connection's monitor.
                synchronized (this.connection) {
                    this.connection.currentPushRequests.remove(this.streamId);
                }
            }
        } catch (IOException unused) {
        }
        return -1L;
    }

    public StreamResetTask(String name, MultiplexedConnection connection, int streamId, DataBuffer source, int discardCount, boolean finished) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.discardCount = discardCount;
    }
}
