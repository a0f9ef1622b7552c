/*
 * Hooks analytics into a fragment's lifecycle: the constructor registers an observer, and every
 * onResume records a NavEntry of the given chapter and page in the shared history, then hands
 * ScreenShownEvent to the callback.
 */
package ru.sysavik.cosmetic.feature.analytics.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.super_.cart.AnalyticsNavHistory
import io.super_.cart.Chapter
import io.super_.cart.NavEntry
import io.super_.cart.ScreenPage
import io.super_.cart.ScreenShownEvent
import org.koin.android.ext.android.getKoin

class AnalyticsNavHistoryHandler(
    fragment: Fragment,
    private val source: Chapter,
    private val page: ScreenPage,
    private val onScreenShown: (ScreenShownEvent) -> Unit
) {
    /**
     * Resolved from Koin only on the first resume, so no Koin lookup happens while the handler is
     * being constructed.
     */
    private val historyTracker: Lazy<AnalyticsNavHistory> =
        lazy { fragment.getKoin().get<AnalyticsNavHistory>() }

    init {
        fragment.lifecycle.addObserver(AnalyticsLifecycleObserver())
    }

    // Adds the page to the navigation history and reports the shown screen
    inner class AnalyticsLifecycleObserver : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            historyTracker.value.update(NavEntry(source, page))
            onScreenShown(ScreenShownEvent)
        }
    }
}
