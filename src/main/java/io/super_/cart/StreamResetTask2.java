/*
 * Queue task that cancels one pushed stream. It writes a CANCEL reset for streamId, then drops
 * that id from the connection's currentPushRequests. It only null-checks pushObserver and
 * requestHeaders, and it returns -1 on every path.
 */
package io.super_.cart;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class StreamResetTask2 extends QueueTask {
    public final StreamConnection connection;

    public final int streamId;
    public final List requestHeaders;

    public StreamResetTask2(String name, StreamConnection connection, int streamId, List requestHeaders) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = requestHeaders;
    }

    @Override
    public final long runOnce() {
        CoroutineUtils pushObserver = this.connection.pushObserver;
        List requestHeaders = this.requestHeaders;
        Objects.requireNonNull(pushObserver);
        ImageLoader.checkParamNotNull(requestHeaders, "requestHeaders");

        try {
            this.connection.writer.resetStream(this.streamId, StreamErrorCode.CANCEL);
            StreamConnection connection = this.connection;
            // The removal happens under the connection's lock. If writing the reset throws
            // IOException, the error is dropped and the id stays in currentPushRequests.
            synchronized (connection) {
                this.connection.currentPushRequests.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }

        return -1L;
    }
}
