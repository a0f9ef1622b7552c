package io.super_.cart

import android.content.Context
import kotlinx.coroutines.withContext

internal suspend fun updatePushToken(context: Context, pushToken: String) {
    // Suspends the caller until the app info update on workContext finishes.
    withContext(MindboxPushSetup.workContext) {
        MindboxPushSetup.updateAppInfo(pushToken = pushToken, context = context)
    }
}
