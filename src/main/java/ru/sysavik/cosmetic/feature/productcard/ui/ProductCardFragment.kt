/*
 * Shows a product card screen. The view model gets the screen arguments through Koin. Two adapters
 * are built once per fragment instance: a pager of product images and a list of property headers
 * and rows. onViewCreated connects the view model state and the total button's event streams to
 * observers scoped to the view lifecycle. It also wires back navigation, the image tab indicator
 * and the toolbar's scroll listener.
 */
package ru.sysavik.cosmetic.feature.productcard.ui

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.AnalyticsEventHandler
import io.super_.cart.AppUtils2
import io.super_.cart.Chapter
import io.super_.cart.ItemDiffCallback
import io.super_.cart.ProductCardEventHandler
import io.super_.cart.ProductCardViewModel
import io.super_.cart.ProductImageBinder
import io.super_.cart.ProductImageBindingFactory
import io.super_.cart.ProductImageItemCheck
import io.super_.cart.ViewGroupInflater
import io.super_.cart.PropertyHeaderBinder
import io.super_.cart.PropertyHeaderBindingFactory
import io.super_.cart.PropertyHeaderItemCheck
import io.super_.cart.PropertyRowBinder
import io.super_.cart.PropertyRowBindingFactory
import io.super_.cart.PropertyRowItemCheck
import io.super_.cart.ScreenPage
import io.super_.cart.registerScreen
import io.super_.cart.ScrollListener
import io.super_.cart.ViewStateObserver
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.attachToLifecycle
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.base.ext.setAdapterSafely
import ru.sysavik.cosmetic.databinding.FragmentProductCardBinding

class ProductCardFragment : BaseFragment(R.layout.fragment_product_card) {

    internal val viewBinding by viewBinding(FragmentProductCardBinding::bind)
    /**
     * The Koin delegate is lazy, so the screen arguments are read on first access, after the
     * fragment has its arguments.
     */
    internal val viewModel: ProductCardViewModel by viewModel {
        parametersOf(with(AppUtils2) { this@ProductCardFragment.getScreenArguments() })
    }

    init {
        // Runs in the constructor, so the screen is registered before any view exists.
        registerScreen(this, Chapter.Catalog, ScreenPage.ProductPage)
    }

    /**
     * ListDelegationAdapter has no diffing, so each new image list needs a full notify. Its single
     * delegate handles every item that passes ProductImageItemCheck.
     */
    internal val recyclerViewAdapter =
        ListDelegationAdapter(
            adapterDelegateViewBinding(
                ProductImageBindingFactory,
                ProductImageItemCheck(),
                ViewGroupInflater.INSTANCE,
                ProductImageBinder
            )
        )

    /**
     * Diffs are computed off the main thread with ItemDiffCallback. For each item, the first
     * delegate whose check matches supplies the view type.
     */
    internal val propertiesAdapter = AsyncListDifferDelegationAdapter(
        ItemDiffCallback(),
        adapterDelegateViewBinding(
            PropertyHeaderBindingFactory,
            PropertyHeaderItemCheck(),
            ViewGroupInflater.INSTANCE,
            PropertyHeaderBinder
        ),
        adapterDelegateViewBinding(
            PropertyRowBindingFactory,
            PropertyRowItemCheck(),
            ViewGroupInflater.INSTANCE,
            PropertyRowBinder
        )
    )

    override fun onViewCreated(view: View) {
        with(viewModel) {
            // Using viewLifecycleOwner removes observers when the view is destroyed, so a
            // recreated view does not get duplicate observers.
            stateLiveData.observe(
                viewLifecycleOwner,
                ViewStateObserver(this@ProductCardFragment)
            )
        }
        with(viewBinding) {
            btnTotal.events.observe(
                viewLifecycleOwner,
                ProductCardEventHandler(viewModel)
            )
            btnTotal.analyticsEvents.observe(
                viewLifecycleOwner,
                AnalyticsEventHandler(viewModel)
            )
            // The safe call on activity makes the click do nothing once the fragment is detached.
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { activity?.onBackPressed() }
            vZeroScreen.setOnButtonClickListener { activity?.onBackPressed() }
            layoutContent.vpProductImages.setAdapterSafely(recyclerViewAdapter)
            // The empty configure lambda leaves every tab without text or icon.
            TabLayoutMediator(layoutContent.tlImages, layoutContent.vpProductImages) { _, _ -> }
                .attachToLifecycle(viewLifecycleOwner)
            layoutContent.rvProperties.bindAdapterToLifecycle(propertiesAdapter)
            // Scrolling the content root is reported to a listener that holds the toolbar.
            layoutContent.root.setOnScrollChangeListener(ScrollListener(toolbar))
        }
    }

    companion object
}
