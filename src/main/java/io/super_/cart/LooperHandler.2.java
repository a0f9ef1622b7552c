/*
 * Plain Handler bound to a caller-given Looper, so its messages run on that looper's thread.
 */
package io.super_.cart;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(final Looper looper) {
        super(looper);
    }
}
