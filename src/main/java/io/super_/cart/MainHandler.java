/*
 * A plain Handler subclass whose constructors pass the looper, and the optional callback, straight
 * through.
 */
package io.super_.cart;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(final Looper looper) {
        super(looper);
    }
    
    public MainHandler(final Looper looper, final Callback callback) {
        super(looper, callback);
    }
}
