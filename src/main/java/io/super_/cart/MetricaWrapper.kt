package io.super_.cart

import android.content.Context
import ru.sysavik.cosmetic.feature.analytics.core.AppLaunchAnalytics

/**
 * What BaseApplication needs to start Yandex Metrica: the application (activity auto-tracking
 * needs the Application itself) and the app launch analytics.
 */
class MetricaWrapper internal constructor(
    val appContext: Context,
    internal val analytics: AppLaunchAnalytics,
)
