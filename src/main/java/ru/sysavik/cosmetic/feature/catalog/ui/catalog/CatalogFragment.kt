/*
 * Shows the catalogue's categories. The fragment observes CatalogViewModel's state and reflects
 * loading, the zero screen and the category list in its views. Category taps and the zero-screen
 * button go back to the view model as CatalogEvent values. The adapter is created with the
 * fragment, and the views are wired in onViewCreated.
 */
package ru.sysavik.cosmetic.feature.catalog.ui.catalog

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.CatalogClickListener
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.CatalogEvent
import io.super_.cart.CatalogViewModel
import io.super_.cart.CatalogViewState
import io.super_.cart.Category
import io.super_.cart.CategoryBinder
import io.super_.cart.CategoryCreator
import io.super_.cart.CategoryIsForViewType
import io.super_.cart.DividerDecoration
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentCatalogBinding
import ru.sysavik.cosmetic.databinding.ItemCategoryBinding

/**
 * Фрагмент экрана каталог
 */
public class CatalogFragment : BaseFragment(R.layout.fragment_catalog) {

    val viewModel: CatalogViewModel by viewModel()

    /**
     * A single view-binding delegate draws every Category; the lambda given to CategoryBinder
     * turns a tap on an item into an OnCategoryClicked event.
     */
    private val adapter = ListDelegationAdapter<List<Category>>(
        adapterDelegateViewBinding<Category, Category, ItemCategoryBinding>(
            CategoryCreator,
            CategoryIsForViewType(),
            { parent -> LayoutInflater.from(parent.context) },
            CategoryBinder {
                viewModel.handleUiEvent(CatalogEvent.OnCategoryClicked(it))
            }
        )
    )

    private val viewBinding: FragmentCatalogBinding by viewBinding(FragmentCatalogBinding::bind)

    override fun onViewCreated(view: View) {
        /**
         * Подписка на состояние экрана
         */
        viewModel.stateLiveData
            .observe(
                viewLifecycleOwner,
                ::observeState
            )
        with(viewBinding) {

            toolbar.viewBinding.ivAction.setOnDebouncedClickListener(CatalogClickListener(this@CatalogFragment))
            // The zero screen's button loads the categories again.
            vZeroScreen.setOnButtonClickListener { viewModel.handleUiEvent(CatalogEvent.OnBackClicked.INSTANCE) }

            rvContent.apply {
                // The qualifier is needed because inside apply the name adapter would resolve to
                // the RecyclerView's own adapter property instead of this fragment's field.
                bindAdapterToLifecycle(this@CatalogFragment.adapter)

                addOnScrollListener(ToolbarScrollListener(toolbar))

                addItemDecoration(
                    DividerDecoration(
                        requireContext()
                    )
                )
            }

        }
    }

    /** Shows the loader, the categories, or the zero screen of an error or an empty catalogue. */
    private fun observeState(state: CatalogViewState) = with(viewBinding) {
        // Loader and zero-screen visibility follow the state independently, so both show at once
        // when isLoading and isEmpty are both true.
        vLoading.isVisible = state.isLoading
        vZeroScreen.isVisible = state.isEmpty
        // A null zeroScreenViewState leaves the zero screen with its previous content.
        state.zeroScreenViewState?.let { vZeroScreen.bindState(it) }
        // The whole list is replaced and redrawn on every state, even when only the loading flag
        // changed.
        adapter.items = state.categories
        adapter.notifyDataSetChanged()
    }

    public companion object
}
