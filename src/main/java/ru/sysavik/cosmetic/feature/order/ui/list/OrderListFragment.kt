/*
 * Shows the user's orders as a list of header and order rows, with a loading view and a zero
 * screen. Each state the view model emits through stateLiveData sets the visibility of the loading
 * view, the list and the zero screen from its flags, then replaces the adapter's items. Taps on an
 * order, the back button and the zero-screen button are sent back as OrdersAction events through
 * handleUiEvent, so this fragment only draws state and forwards input.
 */
package ru.sysavik.cosmetic.feature.order.ui.list

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.Chapter
import io.super_.cart.HeaderItem
import io.super_.cart.ListItem
import io.super_.cart.OrderItem
import io.super_.cart.OrderListHeaderBinder
import io.super_.cart.OrderListItemDecoration
import io.super_.cart.OrderListViewModel
import io.super_.cart.OrdersAction
import io.super_.cart.ScreenPage
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.registerScreen
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentOrderListBinding
import ru.sysavik.cosmetic.databinding.ItemOrderListBinding
import ru.sysavik.cosmetic.databinding.ItemOrderListHeaderBinding

class OrderListFragment : BaseFragment(R.layout.fragment_order_list) {

    private val viewBinding by viewBinding(FragmentOrderListBinding::bind)

    /**
     * The screen arguments (the opening flow's router qualifier) are read on first access to
     * viewModel, not at construction.
     */
    private val viewModel: OrderListViewModel by viewModel { parametersOf(getScreenArguments()) }

    /**
     * Runs when the fragment is constructed, before any view exists.
     */
    init {
        registerScreen(this, Chapter.Profile, ScreenPage.OrderList)
    }

    /**
     * Chooses a delegate by item type, HeaderItem or OrderItem, so every item in the list must be
     * one of these two.
     */
    private val adapter = ListDelegationAdapter<List<ListItem>>(
        adapterDelegateViewBinding<HeaderItem, ListItem, ItemOrderListHeaderBinding>(
            OrderListHeaderBinder.INSTANCE,
        ) {
            bind { binding.tvTitle.text = item.title.resolve(context) }
        },
        adapterDelegateViewBinding<OrderItem, ListItem, ItemOrderListBinding>(
            { inflater, parent -> ItemOrderListBinding.inflate(inflater, parent, false) },
        ) {
            // Set once when a row's view is created; the item is read at click time, so a reused
            // row opens the order it currently shows.
            binding.root.setOnDebouncedClickListener { viewModel.handleUiEvent(OrdersAction.OpenOrder(item.order)) }
            bind {
                val order = item.order
                binding.tvOrderNumber.text = getString(R.string.order_number, order.orderNumber)
                binding.tvOrderPrice.text = getString(R.string.order_sum, order.price.formatted)
                // DATE_FORMAT holds no zone, so the value is given the device's default zone
                // before it is formatted.
                binding.tvOrderDate.text = getString(
                    R.string.order_date,
                    DATE_FORMAT.format(order.dateOfCreation.atZone(ZoneId.systemDefault())),
                )
                binding.vOrderStatus.setStatus(order.orderStatus)
            }
        },
    )

    override fun onViewCreated(view: View) {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            viewBinding.vLoading.isVisible = state.isLoading
            viewBinding.rvContent.isVisible = state.isReady
            viewBinding.vZeroScreen.isVisible = state.isFinished
            // Bound only when the state carries a zero-screen state; otherwise the zero screen
            // keeps its last binding.
            state.zeroScreenViewState?.let(viewBinding.vZeroScreen::bindState)
            @Suppress("UNCHECKED_CAST")
            adapter.items = state.items as List<ListItem>
            adapter.notifyDataSetChanged()
        }

        viewBinding.toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.handleUiEvent(OrdersAction.Back) }

        viewBinding.vZeroScreen.onButtonClickListener = { viewModel.handleUiEvent(OrdersAction.Visible) }

        viewBinding.rvContent.bindAdapterToLifecycle(adapter)

        viewBinding.rvContent.addOnScrollListener(ToolbarScrollListener(viewBinding.toolbar))
        viewBinding.rvContent.addItemDecoration(OrderListItemDecoration(requireContext()))
    }

    companion object {
        /**
         * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every row.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
