/*
 * Sends a new push token through updateAppInfo, switching to MindboxClient's work context for the
 * call.
 */
package io.super_.cart

import android.content.Context
import kotlinx.coroutines.withContext

internal suspend fun updatePushToken(context: Context, pushToken: String) {
    withContext(MindboxClient.workContext) {
        MindboxClient.updateAppInfo(pushToken = pushToken, context = context)
    }
}
