package io.super_.cart

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator
import ru.sysavik.cosmetic.R

/** The navigator of a flow: its screens go into the flow's container, in its child fragment manager. */
class NavigatorInitializer(private val fragment: Fragment) : () -> Navigator {

    override fun invoke(): Navigator =
        AppNavigator(fragment.requireActivity(), R.id.flowContainer, fragment.childFragmentManager)
}
