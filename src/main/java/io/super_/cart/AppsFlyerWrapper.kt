package io.super_.cart

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * What BaseApplication needs to start AppsFlyer: the SDK, the application context and the
 * settings where the AppsFlyer UID is kept.
 */
class AppsFlyerWrapper(
    val appsFlyer: AppsFlyerLib,
    val context: Context,
    val prefs: AppSettings,
)
