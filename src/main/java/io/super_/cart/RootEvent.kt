/*
 * Root screen state changes: the chosen tab, a new cart total, entering loading or success, and
 * recovery.
 */
package io.super_.cart

/** The root screen's own events. */
sealed class RootEvent : Event {
    data class TabSelected(val selectedTab: Tab) : RootEvent()
    data class CartModified(val summaryAmount: Amount) : RootEvent()
    object EnterLoading : RootEvent()
    object EnterSuccess : RootEvent()
    object ScreenRecovered : RootEvent()
}
