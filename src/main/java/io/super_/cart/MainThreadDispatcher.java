/*
 * Recycles Glide Resources either inline on the caller's thread or by posting them to the main
 * looper, whose callback recycles messages with what == 1 and ignores all others. dispatch is
 * synchronized, and the dispatching flag marks an inline recycle in progress.
 */
package io.super_.cart;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class MainThreadDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    public boolean dispatching;

    public static final class MessageCallback implements Handler.Callback {
        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message message) {
            if (message.what != 1) {
                return false;
            }
            ((Resource) message.obj).recycle();
            return true;
        }
    }

    public final synchronized void dispatch(Resource<?> resource, boolean fromMain) {
        if (!fromMain) {
            // A nested dispatch made during an inline recycle on the same thread (the lock is
            // reentrant) is posted instead, so recycles do not recurse.
            if (this.dispatching) {
                this.handler.obtainMessage(1, resource).sendToTarget();
                return;
            }
            this.dispatching = true;
            resource.recycle();
            this.dispatching = false;
            return;
        }
        this.handler.obtainMessage(1, resource).sendToTarget();
    }
}
