/*
 * Main screen tab fragment: passes the main screen key to BaseTabFragment and answers getTabs with
 * a new command on each call, built from the main screen fragment factory with clearContainer set.
 */
package ru.sysavik.cosmetic.feature.mainscreen.ui.flow

import io.super_.cart.AppScreens
import io.super_.cart.FragmentFactoryDispatcher
import io.super_.cart.NavigationCommand
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment

class MainScreenFlowFragment : BaseTabFragment(AppScreens.mainScreenKey) {

    override fun getTabs(): NavigationCommand = NavigationCommand(
        null,
        fragmentFactory = FragmentFactoryDispatcher.mainScreenFragmentFactory,
        clearContainer = true
    )

    companion object
}
