/*
 * Shows a list of child catalog categories and forwards user actions to a view model. The screen
 * arguments are cast on first use, passed to the view model as its creation parameter, and also
 * supply the toolbar title. onViewCreated wires the click handlers and the list, and observeState
 * then repaints the loading view, the empty screen and the items on each state emission. Back,
 * action, retry and category clicks each become a ChildCatalogEvent sent to handleUiEvent.
 */
package ru.sysavik.cosmetic.feature.catalog.ui.childcatalog

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.Chapter
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.CatalogViewState
import io.super_.cart.Category
import io.super_.cart.CategoryBinder
import io.super_.cart.CategoryCreator
import io.super_.cart.CategoryIsForViewType
import io.super_.cart.ChildCatalogArgs
import io.super_.cart.ChildCatalogEvent
import io.super_.cart.ChildCatalogViewModel
import io.super_.cart.DividerDecoration
import io.super_.cart.ScreenPage
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.registerScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentChildCatalogBinding
import ru.sysavik.cosmetic.databinding.ItemCategoryBinding

class ChildCatalogFragment : BaseFragment(R.layout.fragment_child_catalog) {

    /**
     * The cast throws ClassCastException if the screen arguments are not a ChildCatalogArgs.
     */
    private val args: ChildCatalogArgs by lazy {
        getScreenArguments() as ChildCatalogArgs
    }

    private val viewBinding by viewBinding(FragmentChildCatalogBinding::bind)

    /**
     * Koin builds the view model with args as its parameter when it is first accessed.
     */
    private val viewModel: ChildCatalogViewModel by viewModel { parametersOf(args) }

    init {
        registerScreen(this, Chapter.Catalog, ScreenPage.CatalogMenu)
    }

    /**
     * The category click lambda reaches viewModel only when a row is tapped, not when the adapter
     * is built.
     */
    private val adapter = ListDelegationAdapter<List<Category>>(
        adapterDelegateViewBinding<Category, Category, ItemCategoryBinding>(
            CategoryCreator,
            CategoryIsForViewType(),
            { parent -> LayoutInflater.from(parent.context) },
            CategoryBinder { item: Category ->
                viewModel.handleUiEvent(ChildCatalogEvent.CategoryClicked(item))
            },
        )
    )

    override fun onViewCreated(view: View) {
        // Observing with viewLifecycleOwner stops state updates once the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::observeState)

        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { onBackClicked() }
            toolbar.viewBinding.ivAction.setOnDebouncedClickListener { onActionClicked() }
            vZeroScreen.setOnButtonClickListener { onRetryClicked() }

            toolbar.viewBinding.tvTitle.text = args.title

            rvContent.bindAdapterToLifecycle(adapter)
            // Reacts to list scrolling in the toolbar
            rvContent.addOnScrollListener(ToolbarScrollListener(toolbar))
            rvContent.addItemDecoration(DividerDecoration(requireContext()))
        }
    }

    private fun observeState(state: CatalogViewState) = with(viewBinding) {
        vLoading.isVisible = state.isLoading
        vZeroScreen.isVisible = state.isEmpty
        // A null zero-screen state leaves the previous binding on vZeroScreen untouched.
        state.zeroScreenViewState?.let { vZeroScreen.bindState(it) }
        adapter.items = state.categories
        // The whole list is redrawn on every emission, even when only the loading flag changed.
        adapter.notifyDataSetChanged()
    }

    private fun onBackClicked() {
        viewModel.handleUiEvent(ChildCatalogEvent.BackClicked)
    }

    private fun onActionClicked() {
        viewModel.handleUiEvent(ChildCatalogEvent.ActionClicked)
    }

    private fun onRetryClicked() {
        viewModel.handleUiEvent(ChildCatalogEvent.RetryClicked)
    }

    companion object
}
