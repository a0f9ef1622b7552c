package ru.sysavik.cosmetic.feature.catalog.ui.catalog

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.CatalogClickListener
import io.super_.cart.CatalogEvent
import io.super_.cart.CatalogStateObserver
import io.super_.cart.CatalogViewModel
import io.super_.cart.Category
import io.super_.cart.CategoryBinder
import io.super_.cart.CategoryCreator
import io.super_.cart.CategoryIsForViewType
import io.super_.cart.DelegationAdapter
import io.super_.cart.DividerDecoration
import io.super_.cart.ItemDelegate
import io.super_.cart.ObserverAdapter
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.ViewGroupInflateFunction
import io.super_.cart.ZeroScreenClickListener
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentCatalogBinding

/**
 * Фрагмент экрана каталог
 */
public class CatalogFragment : BaseFragment(R.layout.fragment_catalog) {

    private val viewModel: CatalogViewModel by viewModel()

    /**
     * Created once per fragment instance; category clicks are forwarded to the view model as
     * OnCategoryClicked events.
     */
    private val adapter = DelegationAdapter<List<Category>>(
        ItemDelegate(
            ViewGroupInflateFunction,
            CategoryIsForViewType(),
            CategoryBinder {
                viewModel.handleUiEvent(CatalogEvent.OnCategoryClicked(it))
            },
            CategoryCreator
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
                ObserverAdapter(CatalogStateObserver(this), 0)
            )
        with(viewBinding) {

            // The debounced listener keeps rapid repeated taps on the toolbar action from firing
            // the handler several times.
            toolbar.viewBinding.ivAction.setOnDebouncedClickListener(CatalogClickListener(this@CatalogFragment))
            vZeroScreen.setOnButtonClickListener(ZeroScreenClickListener(this@CatalogFragment))

            rvContent.apply {
                bindAdapterToLifecycle(adapter)

                addOnScrollListener(ToolbarScrollListener(toolbar))

                // The RecyclerView is new on each onViewCreated, so this decoration is added once
                // per view and does not stack.
                addItemDecoration(
                    DividerDecoration(
                        requireContext()
                    )
                )
            }

        }
    }

    public companion object
}
