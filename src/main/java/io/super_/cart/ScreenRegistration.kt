package io.super_.cart

import androidx.fragment.app.Fragment
import ru.sysavik.cosmetic.feature.analytics.history.AnalyticsNavHistoryHandler

/**
 * Records [page] of [section] in the analytics navigation history each time [fragment] is shown,
 * then hands [ScreenShownEvent] to [onScreenShown].
 */
fun registerScreen(
    fragment: Fragment,
    section: Chapter,
    page: ScreenPage,
    onScreenShown: (ScreenShownEvent) -> Unit = {},
): AnalyticsNavHistoryHandler = AnalyticsNavHistoryHandler(fragment, section, page, onScreenShown)
