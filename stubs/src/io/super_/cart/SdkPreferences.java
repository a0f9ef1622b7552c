/*
 * Stand-in for the Mindbox Android SDK's preferences store (SharedPreferencesManager), which no Maven
 * registry serves. It holds only the members the app calls; the values live in the SDK's own
 * shared preferences file of the application context that SdkInitializer keeps.
 */
package io.super_.cart;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkPreferences {

    /** The name of the SDK's shared preferences file. */
    private static final String NAME = "preferences";

    private SdkPreferences() {
    }

    /** The string stored under key, or defaultValue when there is none. */
    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /** The SDK's preferences, or null before the SDK has kept the application context. */
    public static SharedPreferences get() {
        Context context = SdkContextHolder.INSTANCE.getContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Throws IllegalStateException before the SDK has kept the application context. */
    private static SharedPreferences preferences() {
        SharedPreferences preferences = get();
        if (preferences == null) {
            throw new IllegalStateException("Mindbox SDK is not initialized");
        }
        return preferences;
    }
}
