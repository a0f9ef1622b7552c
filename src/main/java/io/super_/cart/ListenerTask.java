/*
 * Named task that hands a new HTTP/2 stream to the connection's stream listener. It returns -1 in
 * every case.
 */
package io.super_.cart;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.NamedRunnable;

import java.io.IOException;
import java.util.List;

public final class ListenerTask extends NamedRunnable {
    public final Http2Stream stream;
    public final Http2Connection.Listener listener;
    public final List list;

    public ListenerTask(String str, Http2Stream http2Stream, Http2Connection.Listener listener, List list) {
        super(str, true);
        this.stream = http2Stream;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public final long execute() {
        try {
            // If the listener throws an IOException, the failure is logged with the connection's
            // hostname at level 4, and the stream is then closed with PROTOCOL_ERROR.
            this.listener.outer.listener.onStream(this.stream);
        } catch (IOException e) {
            LogUtil.Logger logger = LogUtil.logger;
            LogUtil.Logger.log("Http2Connection.Listener failure for " + this.listener.outer.hostname, 4, e);
            try {
                // A failure while closing the stream is ignored, so the task still finishes
                // normally.
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException unused) {
            }
        }
        return -1;
    }
}
