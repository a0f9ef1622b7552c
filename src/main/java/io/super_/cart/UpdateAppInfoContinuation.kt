/*
 * Sends an app-info event when the push token or the notification-enabled setting has changed
 * compared with what Hybrid last stored, then stores the new values; with no token given, one is
 * fetched from the provider first.
 */
package io.super_.cart

import android.content.Context
import kotlinx.coroutines.withContext

/**
 * Send update app event.
 *
 * @param pushToken Push token.
 * @param context Context.
 */
internal suspend fun updateAppInfo(
    pushToken: String?,
    context: Context
) {
    exceptionHandler.runCatchingSuspendingOr(Unit) {
        // Without a given token, ask the token provider for one
        val token = pushToken ?: withContext(MindboxPushSetup.coroutineScope.coroutineContext) {
            MindboxPushSetup.tokenProvider?.fetchToken(context, Hybrid.token)
        }
        val hasNonEmptyToken = !token.isNullOrEmpty()
        val areNotificationsEnabled = NotificationChecker.areNotificationsEnabled(context)

        // A new non-empty token always fires; otherwise only a change in the notification setting
        // does, e.g. no token, enabled now but stored false fires.
        val shouldFire = if (!hasNonEmptyToken || token == Hybrid.token) {
            areNotificationsEnabled != exceptionHandler.runCatchingOr(true) { Hybrid.areNotificationsEnabled }
        } else true
        if (shouldFire) {
            val body = UpdateAppInfoData(
                token ?: Hybrid.token ?: "",
                hasNonEmptyToken,
                areNotificationsEnabled,
                exceptionHandler.runCatchingOr("") { Hybrid.lastCampaignId },
                synchronized(Hybrid) {
                    exceptionHandler.runCatchingOr(1) { Hybrid.lastNotificationRequestResult }
                },
                MindboxPushSetup.tokenProvider?.providerName ?: "",
            )

            exceptionHandler.runCatchingOr(Unit, SendEventTask(context, body))
            // Stored values are updated only when an event is built, so a call that does not fire
            // keeps them for the next comparison.
            exceptionHandler.runCatchingOr(Unit) { Hybrid.areNotificationsEnabled = areNotificationsEnabled }
            exceptionHandler.runCatchingOr(Unit) { Hybrid.token = token }
        }
    }
}
