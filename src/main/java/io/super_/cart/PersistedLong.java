/*
 * Long value stored in shared preferences under a non-empty key, read once on first access and
 * cached from then on.
 */
package io.super_.cart;

import android.content.SharedPreferences;

public final class PersistedLong {
    public long cachedValue;
    public final long defaultValue;
    public final String key;
    public boolean loaded;
    public final PreferenceStore preferencesOwner;

    public PersistedLong(PreferenceStore preferenceStore, String key, long defaultValue) {
        this.preferencesOwner = preferenceStore;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // The first read loads the stored value, or the default if none is stored. Later reads
        // never consult the preferences again, so changes written elsewhere are not seen.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferencesOwner.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.preferencesOwner.getPreferences().edit();
        edit.putLong(this.key, value);
        // apply writes asynchronously, while the cache is updated at once, so getValue returns the
        // new value immediately.
        edit.apply();
        this.cachedValue = value;
    }
}
