/*
 * Turns each bottom-menu tap into a named event for the app's tracker.
 */
package io.super_.cart

/** Reports the taps on the root screen's bottom menu. */
class RootAnalytics(private val tracker: AppEventTracker) {

    fun onMainScreenItemClicked() = report("tab_bar_main_click")

    fun onCatalogScreenItemClicked() = report("tab_bar_catalog_click")

    fun onCartScreenItemClicked() = report("tab_bar_cart_click")

    fun onProfileScreenItemClicked() = report("tab_bar_profile_click")

    /**
     * Each call sends a new EventValue carrying that name, with an empty set as the second
     * argument.
     */
    private fun report(name: String) = tracker.track(object : EventValue {
        override val value = name
    }, emptySet())
}
