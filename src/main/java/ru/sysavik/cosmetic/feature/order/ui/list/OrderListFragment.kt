package ru.sysavik.cosmetic.feature.order.ui.list

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import android.view.View
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AdapterDelegateImpl
import io.super_.cart.Analytics
import io.super_.cart.AnalyticsSource
import io.super_.cart.AppUtils
import io.super_.cart.AppUtils2
import io.super_.cart.AppUtils3
import io.super_.cart.CartItemComparisonDelegate
import io.super_.cart.Chapter
import io.super_.cart.DividerDecoration
import io.super_.cart.FlowUtils
import io.super_.cart.FunctionObserver
import io.super_.cart.ItemClickBinder
import io.super_.cart.ItemDiffCallback
import io.super_.cart.ListDelegationAdapter
import io.super_.cart.ListItem
import io.super_.cart.OrderItem
import io.super_.cart.OrderItemClickBinder
import io.super_.cart.OrderItemInflaterProvider
import io.super_.cart.OrderItemMatcher
import io.super_.cart.OrderListBackClick
import io.super_.cart.OrderListEvent
import io.super_.cart.OrderListHeaderBinder
import io.super_.cart.OrderListHeaderMatcher
import io.super_.cart.OrderListItemDecoration
import io.super_.cart.OrderListStateRenderer
import io.super_.cart.OrderListViewModel
import io.super_.cart.OrderListZeroScreenClick
import io.super_.cart.Screen
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.ViewExtensions
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentOrderListBinding

class OrderListFragment : BaseFragment(R.layout.fragment_order_list) {

    private val viewBinding by viewBinding(FragmentOrderListBinding::bind)

    /**
     * The factory runs on first access to viewModel, so screen arguments are read then, not at
     * construction.
     */
    private val viewModel: OrderListViewModel by createViewModelLazy(
            OrderListViewModel::class,
            { viewModelStore },
            {
                AppUtils3.createViewModelFactory(this,
                                                 OrderListViewModel::class,
                                                 null,
                                                 { FlowUtils.parametersOf(AppUtils2.getScreenArguments(this)) },
                                                 AppUtils.getKoinScope(this))
            },
    )

    init {
        // Runs once per fragment instance at construction, not again when the view is recreated.
        Analytics.trackScreen(this, Chapter.Profile, Screen.OrderList, AnalyticsSource)
    }

    /**
     * Created once per fragment, so it outlives recreated views; each new RecyclerView is given
     * this same instance in onViewCreated.
     */
    private val adapter = ListDelegationAdapter<ListItem>(
            ItemDiffCallback(),
            AdapterDelegateImpl(
                    OrderListHeaderBinder, OrderListHeaderMatcher(), ItemClickBinder,
                    DividerDecoration,
            ),
            AdapterDelegateImpl(
                    CartItemComparisonDelegate,
                    OrderItemMatcher(),
                    OrderItemClickBinder { item: OrderItem ->
                        viewModel.handleUiEvent(OrderListEvent.OrderClicked(item))
                    },
                    OrderItemInflaterProvider,
            ),
    )

    override fun onViewCreated(view: View) {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, while the
        // fragment itself may remain.
        viewModel.stateLiveData.observe(viewLifecycleOwner, FunctionObserver(OrderListStateRenderer(this), 1))

        ViewExtensions.setOnClick(viewBinding.toolbar.viewBinding.ivBack, OrderListBackClick(this))

        viewBinding.vZeroScreen.onButtonClickListener = OrderListZeroScreenClick(this)

        viewBinding.rvContent.bindAdapterToLifecycle(adapter)

        viewBinding.rvContent.addOnScrollListener(ToolbarScrollListener(viewBinding.toolbar))
        viewBinding.rvContent.addItemDecoration(OrderListItemDecoration(requireContext()))
    }

    companion object {
    }
}
