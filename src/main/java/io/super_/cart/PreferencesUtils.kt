package io.super_.cart

import android.content.SharedPreferences

/**
 * Writes value under key. apply() persists asynchronously.
 */
fun saveString(preferences: SharedPreferences, key: String, value: String?) {
    preferences.edit().putString(key, value).apply()
}
