/*
 * Serves several callback roles from one class, told apart by an int type fixed at construction: a
 * JSON reader callback, an exception sink and a device-type lookup. The shared constants are the
 * instances to use, and only the JSON method reads type.
 */
package io.super_.cart;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;

/**
 * Shared implementation of several callbacks; {@link #type} selects the behaviour. R8 had merged
 * them into {@link FragmentFactoryDispatcher}.
 */
public final class SharedCallbacks implements TextInputLayout.f, z71.a, t70.a, e80 {
    public static final SharedCallbacks deviceTypeProvider = new SharedCallbacks(1);
    public static final SharedCallbacks failureListener = new SharedCallbacks(2);
    public static final SharedCallbacks editTextListener = new SharedCallbacks(3);
    public static final SharedCallbacks secondaryJsonParser = new SharedCallbacks(4);
    public static final SharedCallbacks primaryJsonParser = new SharedCallbacks(5);
    public static final SharedCallbacks noOpCallback = new SharedCallbacks(8);
    /**
     * Set once in the constructor and never changed.
     */
    public final int type;

    public SharedCallbacks(int type) {
        this.type = type;
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        // Type 4 parses with t70.b; every other type, including 5, falls back to t70.a.
        switch (type) {
            case 4:
                return t70.b(reader);
            default:
                return t70.a(reader);
        }
    }

    /**
     * The exception is dropped; nothing is rethrown or logged.
     */
    @Override
    public final void c(Exception e13) {}

    @Override
    public final String d(Object o) {
        Context context = (Context) o;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in order, so a device reporting both tv and watch features gets "tv";
        // embedded is only checked on API 26 and later, and an unmatched device yields an empty
        // string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }
}
