package io.super_.cart;

import android.util.Log;

/**
 * Debug log of the Mindbox SDK; each line starts with the class name of the object that wrote it.
 */
public final class ImageLogger {
    public static final ImageLogger INSTANCE = new ImageLogger();

    public static final String TAG = "Mindbox";

    public final void log(Object owner, String message) {
        Log.d(TAG, owner.getClass().getSimpleName() + ": " + message);
    }
}
