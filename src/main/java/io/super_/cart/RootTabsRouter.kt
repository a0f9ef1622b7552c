package io.super_.cart

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The router of the root screen's tabs: it switches the tab, and may open a screen in it. */
class RootTabsRouter : Router() {

    private val selectedTab = MutableStateFlow(Tab.MAIN_SCREEN)

    val selectedTabFlow: StateFlow<Tab> = selectedTab.asStateFlow()

    fun select(tab: Tab, route: Screen?) {
        selectedTab.value = tab
        execute(SwitchToTabAction(tab, route))
    }

    fun selectDefaultScreen() = select(Tab.MAIN_SCREEN, null)
}
