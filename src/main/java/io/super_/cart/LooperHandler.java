/*
 * A Handler subclass whose constructors require an explicit Looper, optionally with a callback,
 * and pass both straight to Handler.
 */
package io.super_.cart;

import android.os.Handler;
import android.os.Looper;

/** Represent looper handler. */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
       super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
       super(looper, callback);
    }
}
