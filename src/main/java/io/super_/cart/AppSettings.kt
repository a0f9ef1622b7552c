package io.super_.cart

import android.content.Context
import android.content.SharedPreferences
import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

/**
 * The app's settings, kept in SharedPreferences: the tokens of the logged-in user and the cached profile.
 */
class AppSettings(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    private val profileAdapter = MoshiHolder.moshi.adapter(Profile::class.java)

    /** Authorized while both tokens are stored. */
    fun getAuthStatus(): AuthStatus {
        val accessToken = preferences.getString(KEY_ACCESS_TOKEN, null)
        val refreshToken = preferences.getString(KEY_REFRESH_TOKEN, null)
        return if (accessToken != null && refreshToken != null) {
            AuthStatus.Authorized(accessToken = accessToken, refreshToken = refreshToken)
        } else {
            AuthStatus.Unauthorized
        }
    }

    fun setAuthStatus(status: AuthStatus) {
        val editor = preferences.edit()
        when (status) {
            is AuthStatus.Authorized -> editor
                .putString(KEY_ACCESS_TOKEN, status.accessToken)
                .putString(KEY_REFRESH_TOKEN, status.refreshToken)
            is AuthStatus.Unauthorized -> editor
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
        }
        // commit, not apply: the interceptor reads the tokens on OkHttp's threads right after a save.
        editor.commit()
    }

    /** The profile saved last, or null when none is saved or it no longer parses. */
    fun getProfile(): Profile? {
        val json = preferences.getString(KEY_PROFILE, null) ?: return null
        return runCatching { profileAdapter.fromJson(json) }.getOrNull()
    }

    /** Null removes the saved profile. */
    fun saveProfile(profile: Profile?) {
        val editor = preferences.edit()
        if (profile == null) {
            editor.remove(KEY_PROFILE)
        } else {
            editor.putString(KEY_PROFILE, profileAdapter.toJson(profile))
        }
        editor.commit()
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_PROFILE = "profile"
    }
}
