/*
 * Hosts the authorization flow in a shared container layout and opens the phone input screen as
 * its first step.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.flow

import android.os.Bundle
import io.super_.cart.FlowLayouts
import io.super_.cart.FragmentFactoryDispatcher
import io.super_.cart.NavigationCommand
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFlowFragment

/**
 * AuthorizationFlowFragment
 *
 * Развилка авторизации
 */
class AuthorizationFlowFragment : BaseFlowFragment(FlowLayouts.FLOW_CONTAINER_LAYOUT) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, not on recreation from saved state.
        if (savedInstanceState == null) {
            // The command goes through the router from BaseFlowFragment. It has no key, uses the
            // phone input factory and sets clearContainer.
            router.navigateTo(NavigationCommand(
                key = null,
                fragmentFactory = FragmentFactoryDispatcher.phoneInputFragmentFactory,
                clearContainer = true
            ))
        }
    }

    companion object
}
