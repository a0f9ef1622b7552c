package io.super_.cart

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder

/** Holds the navigator of a flow while its screen is resumed; commands wait in the router meanwhile. */
class NavigationHolder(private val navigatorHolder: NavigatorHolder) {

    fun resume(navigator: Navigator) = navigatorHolder.setNavigator(navigator)

    fun pause() = navigatorHolder.removeNavigator()
}
