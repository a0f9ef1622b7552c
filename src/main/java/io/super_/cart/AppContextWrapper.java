/*
 * Declares a ContextWrapper subclass whose only constructor passes a null base context, plus a
 * static helper that reads a context's resources and returns that same context unchanged.
 */
package io.super_.cart;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {
    public static final Object LOCK = new Object();

    public static Context ensureWrapped(Context context) {
        if (!(context instanceof AppContextWrapper) && !(context.getResources() instanceof EmptyDispatcher)) {
            context.getResources();
            int mode = TintSettings.mode;
        }
        return context;
    }

    protected AppContextWrapper() {
        super(null);
    }
}
