package ru.sysavik.cosmetic.feature.catalog.ui.childcatalog

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AnalyticsScreen
import io.super_.cart.AnalyticsSection
import io.super_.cart.AppUtils2
import io.super_.cart.CatalogAdapter
import io.super_.cart.CatalogCategory
import io.super_.cart.CategoryAdapterDelegate
import io.super_.cart.CategoryBindingInflater
import io.super_.cart.CategoryItemInitializer
import io.super_.cart.CategoryItemMatcher
import io.super_.cart.ChildCatalogArgs
import io.super_.cart.ChildCatalogEvent
import io.super_.cart.ChildCatalogState
import io.super_.cart.ChildCatalogViewModel
import io.super_.cart.DividerDecoration
import io.super_.cart.EmptyScreenParams
import io.super_.cart.ParentLayoutInflater
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.trackScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentChildCatalogBinding

class ChildCatalogFragment : BaseFragment(R.layout.fragment_child_catalog) {

    companion object

    /**
     * Resolved lazily because screen arguments can't be read while the fragment is being
     * constructed. The cast throws if the arguments are not ChildCatalogArgs.
     */
    private val args: ChildCatalogArgs by lazy {
        AppUtils2.getScreenArguments(this) as ChildCatalogArgs
    }

    private val viewBinding by viewBinding(FragmentChildCatalogBinding::bind)

    /**
     * The first access to viewModel also reads args, so it must happen after arguments are
     * attached.
     */
    private val viewModel: ChildCatalogViewModel by viewModel { parametersOf(args) }

    init {
        // Runs in the constructor, so tracking happens once per fragment instance, not on each
        // view recreation.
        trackScreen(AnalyticsSection.Catalog, AnalyticsScreen.CatalogMenu, EmptyScreenParams)
    }

    private val adapter = CatalogAdapter<List<CatalogCategory>>(
        CategoryAdapterDelegate(
            CategoryBindingInflater,
            CategoryItemMatcher(),
            CategoryItemInitializer { item: CatalogCategory ->
                viewModel.onEvent(ChildCatalogEvent.CategoryClicked(item))
            },
            ParentLayoutInflater,
        )
    )

    override fun onViewCreated(view: View) {
        // Bound to viewLifecycleOwner so a recreated view doesn't leave the old observer attached.
        viewModel.state.observe(viewLifecycleOwner, ::observeState)

        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { onBackClicked() }
            toolbar.viewBinding.ivAction.setOnDebouncedClickListener { onActionClicked() }
            vZeroScreen.setOnButtonClickListener { onRetryClicked() }

            toolbar.viewBinding.title.text = args.title

            rvContent.bindAdapterToLifecycle(adapter)
            // Reacts to list scrolling in the toolbar
            rvContent.addOnScrollListener(ToolbarScrollListener(toolbar))
            rvContent.addItemDecoration(DividerDecoration(requireContext()))
        }
    }

    private fun observeState(state: ChildCatalogState) = with(viewBinding) {
        // The two flags are applied independently, so loading and empty views can both show.
        vLoading.isVisible = state.isLoading
        vZeroScreen.isVisible = state.isEmpty
    }

    private fun onBackClicked() {
        viewModel.onEvent(ChildCatalogEvent.BackClicked)
    }

    private fun onActionClicked() {
        viewModel.onEvent(ChildCatalogEvent.ActionClicked)
    }

    private fun onRetryClicked() {
        viewModel.onEvent(ChildCatalogEvent.RetryClicked)
    }

}
