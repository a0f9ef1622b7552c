package io.super_.cart;

import android.content.Context;

/**
 * Runs a ContextCallback with its context; R8 had merged it into VisibilityRunnable.
 */
public final class ContextCallbackRunnable implements Runnable {
    public final boolean visible;
    public final Context context;
    public final ContextCallback callback;

    public ContextCallbackRunnable(Context context, boolean visible, ContextCallback callback) {
        this.context = context;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ContextRunner.runWithContext(context, visible, callback);
    }
}
