package ru.sysavik.cosmetic.feature.profile.ui.flow

import io.super_.cart.FragmentNavScreen
import io.super_.cart.NavScreen
import io.super_.cart.ProfileScreenFactory
import io.super_.cart.TabConfig
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment

class ProfileFlowFragment : BaseTabFragment(TabConfig.PROFILE) {

    /**
     * Root screen of the profile tab, which BaseTabFragment hosts under TabConfig.PROFILE.
     */
    override fun createRootScreen(): NavScreen = FragmentNavScreen(null, ProfileScreenFactory, true)

    /** Companion */

    companion object
}
