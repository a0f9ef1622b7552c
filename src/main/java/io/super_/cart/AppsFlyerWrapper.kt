package io.super_.cart

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * What BaseApplication needs to start AppsFlyer: the SDK, the application context, the
 * settings where the AppsFlyer UID is kept and the handler that AppsFlyer's deep links go to.
 */
class AppsFlyerWrapper(
    val appsFlyer: AppsFlyerLib,
    val context: Context,
    val prefs: AppSettings,
    @JvmField val deepLinkHandler: ActivityDeepLinkHandler,
)
