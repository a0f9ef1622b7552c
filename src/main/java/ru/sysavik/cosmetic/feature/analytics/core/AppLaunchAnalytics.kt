/*
 * Sends an app-launch event each time the observed lifecycle starts. Each event is tagged with
 * whether this is the first launch, based on a boolean flag kept in the settings' preferences. The
 * observer has to be added to a lifecycle before any event is sent.
 */
package ru.sysavik.cosmetic.feature.analytics.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.super_.cart.AppEvent
import io.super_.cart.AppEventTracker
import io.super_.cart.AppSettings
import io.super_.cart.EventParameter
import io.super_.cart.EventParameterKey

internal class AppLaunchAnalytics(
    val settings: AppSettings,
    val tracker: AppEventTracker
) {

    class LifecycleObserver(
        val analytics: AppLaunchAnalytics
    ) : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            with(analytics) {
                val preferences = settings.preferences
                // The contains check tells a missing key, which means the first launch, apart from
                // a stored false.
                val storedValue = if (preferences.contains("IS_FIRST_LAUNCH")) {
                    preferences.getBoolean("IS_FIRST_LAUNCH", false)
                } else {
                    null
                }
                // No stored flag means the app has never been launched before
                val isFirstLaunch = storedValue ?: true
                // Committing false synchronously means that every later start in this or a later
                // process reports "false".
                if (isFirstLaunch) {
                    val editor = settings.preferences.edit()
                    editor.putBoolean("IS_FIRST_LAUNCH", false)
                    editor.commit()
                }

                // The flag travels as the string "true" or "false".
                tracker.track(
                    name = AppEvent.APP_LAUNCH,
                    parameters = setOf(EventParameter(EventParameterKey.IsFirst, isFirstLaunch.toString()))
                )
            }
        }
    }
}
