/*
 * Hosts the profile tab by passing TabConfig.PROFILE to BaseTabFragment.
 */
package ru.sysavik.cosmetic.feature.profile.ui.flow

import io.super_.cart.MultiTypeFunction
import io.super_.cart.NavigationCommand
import io.super_.cart.TabConfig
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment

class ProfileFlowFragment : BaseTabFragment(TabConfig.PROFILE) {

    /**
     * Supplies the profile factory, a null first argument and a true flag.
     */
    override fun getTabs(): NavigationCommand = NavigationCommand(null, MultiTypeFunction.FACTORY_PROFILE, true)

    /** Companion */

    companion object
}
