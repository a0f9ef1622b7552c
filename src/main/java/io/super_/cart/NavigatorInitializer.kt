package io.super_.cart

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator
import org.koin.android.ext.android.get
import ru.sysavik.cosmetic.R

/**
 * The navigator of a flow: its screens go into the flow's container, in its child fragment manager.
 * Going back past the flow's first screen closes the flow on the activity's router.
 */
class NavigatorInitializer(private val fragment: Fragment) : () -> Navigator {

    override fun invoke(): Navigator =
        object : AppNavigator(fragment.requireActivity(), R.id.flowContainer, fragment.childFragmentManager) {
            override fun activityBack() = fragment.get<SessionStore>().exit()
        }
}
