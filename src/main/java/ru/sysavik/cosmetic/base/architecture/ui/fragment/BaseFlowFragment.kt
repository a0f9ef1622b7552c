/*
 * Hosts a nested navigation flow inside fragment_flow. A Navigator, a NavigationHolder and a
 * Router are each built lazily, from initializers keyed by the given FlowQualifiers. Lifecycle
 * methods tie these to the fragment. onResume enables the back callback and resumes the holder
 * with the navigator. onPause disables the callback and pauses the holder, so the callback handles
 * back presses only while this fragment is resumed.
 */
package ru.sysavik.cosmetic.base.architecture.ui.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import io.super_.cart.BackPressCallback
import io.super_.cart.FlowQualifiers
import io.super_.cart.NavigationHolder
import io.super_.cart.NavigationHolderInitializer
import com.github.terrakok.cicerone.Navigator
import io.super_.cart.NavigatorInitializer
import io.super_.cart.Router
import io.super_.cart.RouterInitializer
import ru.sysavik.cosmetic.R

open class BaseFlowFragment(qualifiers: FlowQualifiers) : Fragment(R.layout.fragment_flow) {

    protected open val containerId = R.id.flowContainer
    protected open val initialRoute: Lazy<Navigator> = lazy(NavigatorInitializer(this))
    protected val routerLazy: Lazy<NavigationHolder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, NavigationHolderInitializer(this, qualifiers.holderQualifier))

    /**
     * A getter rather than a stored value, so it reads routerQualifierLazy on each access and
     * creates the Router on the first one.
     */
    val router: Router
        get() = routerQualifierLazy.value
    protected val routerQualifierLazy: Lazy<Router> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, RouterInitializer(this, qualifiers.routerQualifier))
    private val backCallback: OnBackPressedCallback = BackPressCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so it is removed once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Final, so subclasses cannot break the pairing of a disabled callback with a paused holder.
     */
    final override fun onPause() {
        super.onPause()
        backCallback.isEnabled = false
        routerLazy.value.pause()
    }

    final override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
        // Reading initialRoute.value here creates the Navigator on the first resume, unless a
        // subclass read it earlier.
        routerLazy.value.resume(initialRoute.value)
    }
}
