package ru.sysavik.cosmetic.feature.analytics.history

import androidx.fragment.app.Fragment
import io.super_.cart.AnalyticsEvent
import io.super_.cart.AnalyticsNavEntry
import io.super_.cart.AnalyticsNavHistory
import io.super_.cart.AnalyticsPage
import io.super_.cart.ScreenShownEvent
import io.super_.cart.bb0
import io.super_.cart.c50
import io.super_.cart.o81

class AnalyticsNavHistoryHandler(
    fragment: Fragment,
    private val source: AnalyticsEvent,
    private val page: AnalyticsPage,
    private val onScreenShown: (ScreenShownEvent) -> Unit
) {
    /**
     * Resolved only on the first callback, not when the handler is built.
     */
    private val historyTracker: Lazy<AnalyticsNavHistory> =
        lazy { c50.d(fragment).a(AnalyticsNavHistory::class, null, null) }

    init {
        fragment.d0.a(AnalyticsLifecycleObserver())
    }

    // Adds the page to the navigation history and reports the shown screen
    inner class AnalyticsLifecycleObserver : bb0 {

        override fun b(owner: o81) {
            // Each callback adds a new entry, so repeated callbacks record the same page again;
            // history is updated before the listener is told.
            historyTracker.value.b(AnalyticsNavEntry(source, page))
            onScreenShown(ScreenShownEvent)
        }
    }
}
