package io.super_.cart

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in SharedPreferences.
 */
class AppSettings(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
}
