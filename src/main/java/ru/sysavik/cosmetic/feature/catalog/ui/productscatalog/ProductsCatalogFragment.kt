/*
 * Shows a catalog screen with a toolbar, a row of filter chips, a grid of product tiles with a
 * pagination item, a loader and a zero screen. The screen arguments are passed to the view model
 * as Koin parameters. Each state emitted through the view model's LiveData sets what is visible
 * and replaces both adapters' lists. Taps on back, retry, chips and the pagination item go back to
 * the view model as CatalogUiEvent values.
 */
package ru.sysavik.cosmetic.feature.catalog.ui.productscatalog

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.AdapterItemClickBinder
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.BaseStatus
import io.super_.cart.CatalogUiEvent
import io.super_.cart.Chapter
import io.super_.cart.ChipBinder
import io.super_.cart.ViewGroupInflater
import io.super_.cart.ChipViewHolderFactory
import io.super_.cart.ChipsDiffCallback
import io.super_.cart.ContentSpacingDecoration
import io.super_.cart.GridSpacingDecoration
import io.super_.cart.productTileDelegate
import io.super_.cart.ScreenArguments
import io.super_.cart.ProductsCatalogClickListener
import io.super_.cart.ProductsCatalogState
import io.super_.cart.ProductsCatalogViewModel
import io.super_.cart.ItemDiffCallback
import io.super_.cart.ScreenPage
import io.super_.cart.SpaceItemDecoration
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.PaginationDelegates
import io.super_.cart.dpToPx
import io.super_.cart.registerScreen
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.addItemDecorations
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.base.ui.producttiles.GridLayoutManagerWithProductSpanSizeLookup
import ru.sysavik.cosmetic.databinding.FragmentProductsCatalogBinding

internal class ProductsCatalogFragment :
    BaseFragment(R.layout.fragment_products_catalog) {

    /**
     * The cast is unchecked, so arguments of another type throw ClassCastException on first
     * access, which happens when the view model is first created.
     */
    private val args by lazy { getScreenArguments() as ScreenArguments }

    val viewModel by viewModel<ProductsCatalogViewModel> { parametersOf(args) }

    /**
     * The binding is built from requireView, so it may only be touched while the fragment has a
     * view.
     */
    private val viewBinding by viewBinding(FragmentBindingFactory())

    init {
        // Forwards events of this screen to the view model
        registerScreen(this, Chapter.Catalog, ScreenPage.CatalogProducts) { viewModel.processEvent(it) }
    }

    /**
     * AsyncListDifferDelegationAdapter computes list diffs off the main thread. A chip tap sends a
     * Category event carrying the value that the click binder passes in.
     */
    private val chipsAdapter = AsyncListDifferDelegationAdapter(
        ChipsDiffCallback(),
        adapterDelegateViewBinding(
            viewBinding = ChipViewHolderFactory.INSTANCE,
            on = ChipBinder(),
            layoutInflater = ViewGroupInflater.INSTANCE,
            block = AdapterItemClickBinder {
                viewModel.handleUiEvent(CatalogUiEvent.Category(it))
            },
        ),
    )
    /**
     * Product tile events and analytics events both go to processEvent. The pagination item's
     * callback sends Refresh instead.
     */
    private val contentAdapter = AsyncListDifferDelegationAdapter(
        ItemDiffCallback(),
        productTileDelegate(
            onProductEvent = { viewModel.processEvent(it) },
            onAnalyticsEvent = { viewModel.processEvent(it) },
        ),
        PaginationDelegates.createPaginationDelegate { this.viewModel.handleUiEvent(CatalogUiEvent.Refresh) },
    )

    override fun onViewCreated(view: View) {
        with(viewModel.stateLiveData) {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed, so a
            // recreated view subscribes afresh without stacking observers.
            observe(viewLifecycleOwner, ::observeState)
        }

        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.handleUiEvent(CatalogUiEvent.Back) }
            toolbar.viewBinding.ivAction.setOnDebouncedClickListener(ProductsCatalogClickListener(this@ProductsCatalogFragment))
            // The same retry handler serves both error and empty zero screens.
            vZeroScreen.setOnButtonClickListener { viewModel.handleUiEvent(CatalogUiEvent.Retry) }

            rvChips.bindAdapterToLifecycle(chipsAdapter)
            rvChips.addItemDecoration(
                SpaceItemDecoration(rvChips.context.dpToPx(8)),
            )

            rvContent.bindAdapterToLifecycle(contentAdapter)

            // The scroll listener is handed the toolbar container so it can react to content
            // scrolling.
            rvContent.addOnScrollListener(
                ToolbarScrollListener(clToolbar),
            )
            rvContent.addItemDecorations(
                ContentSpacingDecoration(requireContext()),
                GridSpacingDecoration(requireContext())
            )

            // The grid layout manager is given the content adapter, so the span size lookup works
            // from the same list the adapter shows.
            rvContent.layoutManager = GridLayoutManagerWithProductSpanSizeLookup(requireContext(), contentAdapter)
        }
    }

    /** Shows the title, the loader, the zero screen of an error or an empty list, the chips and the products. */
    private fun observeState(state: ProductsCatalogState) = with(viewBinding) {
        // A null title clears the text rather than keeping the previous one.
        toolbar.viewBinding.tvTitle.text = state.title.orEmpty()
        vLoading.isVisible = state.status == BaseStatus.LOADING
        // The zero screen shows for ERROR or EMPTY, and the loader shows only for LOADING. Any
        // other status hides both.
        vZeroScreen.isVisible = state.status == BaseStatus.ERROR || state.status == BaseStatus.EMPTY
        // When zeroScreen is null the view keeps whatever it was last bound with.
        state.zeroScreen?.let { vZeroScreen.bindState(it) }
        // The chip row hides itself entirely when the filter list is empty.
        rvChips.isVisible = state.filters.isNotEmpty()
        chipsAdapter.items = state.filters
        contentAdapter.items = state.products
    }

    /**
     * Implements the function type the viewBinding delegate expects, binding to the fragment's
     * existing root view.
     */
    private class FragmentBindingFactory : (Fragment) -> FragmentProductsCatalogBinding {
        override fun invoke(fragment: Fragment): FragmentProductsCatalogBinding {
            return FragmentProductsCatalogBinding.bind(fragment.requireView())
        }
    }

    companion object
}
