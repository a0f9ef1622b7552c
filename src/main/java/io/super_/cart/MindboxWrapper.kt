package io.super_.cart

import android.content.Context

/**
 * What BaseApplication needs to start Mindbox: the application context and the SDK's set-up that
 * runs before its init.
 */
class MindboxWrapper(
    val context: Context,
    val sdkInitializer: SdkInitializer,
)
