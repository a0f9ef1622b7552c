/*
 * execute requires a push listener and a non-null error code. It then removes the stream id while
 * holding the connection's monitor, and returns -1 on every run.
 */
package io.super_.cart;

import java.util.Objects;

/**
 * Drops the given stream from the connection's pending push streams.
 */
public final class StreamErrorTask extends QueuedTask {
    public final StreamConnection connection;
    public final int streamId;
    public final StreamErrorCode errorCode;

    @Override
    public long execute() {
        PushListener pushListener = this.connection.pushListener;
        StreamErrorCode errorCode = this.errorCode;
        Objects.requireNonNull(pushListener);
        ImageLoader.checkParamNotNull(errorCode, "errorCode");
        // Synchronizing on connection keeps this removal from interleaving with other blocks that
        // lock the same connection object.
        synchronized (connection) {
            connection.pendingPushStreams.remove(streamId);
        }
        return -1L;
    }

    public StreamErrorTask(String name, StreamConnection connection, int streamId, StreamErrorCode errorCode) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }
}
