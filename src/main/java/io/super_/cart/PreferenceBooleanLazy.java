/*
 * Zero-argument Kotlin lambda that reads a boolean from the SDK's SharedPreferences under the
 * given key, returning true when the key is absent. The preferences must be available before it
 * runs; otherwise the lateinit error helper is called.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

public final class PreferenceBooleanLazy extends Lambda implements Function0 {
    public final String key;
    public final boolean defaultValue;

    @Override
    public final Object invoke() {
        SharedPreferences preferences = SdkPreferences.get();
        if (preferences == null) {
            ImageLoader.throwLateinitUninitialized("preferences");
            throw null;
        }

        return preferences.getBoolean(key, defaultValue);
    }

    public PreferenceBooleanLazy(String key) {
        super(0);
        this.key = key;

        defaultValue = true;
    }
}
