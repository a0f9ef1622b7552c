/*
 * Hosts the root screen with a bottom menu. View model state is passed to a renderer, and the tab
 * holder is paused and resumed with the fragment. The cart badge controller follows the view
 * lifecycle, and menu selections are debounced before they are handled.
 */
package ru.sysavik.cosmetic.root.ui

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.DebouncedItemSelectedListener
import io.super_.cart.ItemSelectedHandler
import io.super_.cart.RootRenderer
import io.super_.cart.RootScopes
import io.super_.cart.RootViewModel
import io.super_.cart.NavigationHolder
import io.super_.cart.TabFragmentNavigator
import io.super_.cart.ZeroScreenClickHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentRootBinding

class RootFragment : BaseFragment(R.layout.fragment_root) {

    val viewBinging by viewBinding(FragmentRootBinding::bind)

    val viewModel: RootViewModel by viewModel()
    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first built at
     * the first resume.
     */
    private val pagerAdapter by lazy { TabFragmentNavigator(requireActivity(), childFragmentManager) }

    private val tabController: NavigationHolder by inject(RootScopes.Qualifiers.TAB_CONTROLLER)
    /**
     * The lambda reads the binding only when called, since the view does not exist when the
     * fragment is constructed.
     */
    val cartBadgeController = CartTabBadgeController({ viewBinging.bottomMenu })

    override fun onPause() {
        super.onPause()
        tabController.pause()
    }

    override fun onResume() {
        super.onResume()
        tabController.resume(pagerAdapter)
    }


    override fun onViewCreated(view: View) {
        val renderer = RootRenderer(this)
        // Tied to the view lifecycle, so rendering stops when the view is destroyed and does not
        // touch a dead binding.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { renderer(it) }
        /** обсервер, настраивающий бейдж корзины. */
        viewLifecycleOwner.lifecycle.addObserver(cartBadgeController)
        viewBinging.bottomMenu.apply {
            // Null turns off menu tinting, so icons keep their own colours.
            itemIconTintList = null
            setOnItemSelectedListener(DebouncedItemSelectedListener(this, itemViewDebounceTime, ItemSelectedHandler(this@RootFragment)))
        }
        viewBinging.vZeroScreen.onButtonClickListener = ZeroScreenClickHandler(this)
    }

    companion object {
        /**
         * Milliseconds that the debounced listener is given for menu selections.
         */
        private const val itemViewDebounceTime = 200L
    }
}
