package ru.sysavik.cosmetic.feature.order.ui.details

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.Chapter
import io.super_.cart.ContentLayoutManager
import io.super_.cart.ListItemDiffCallback
import io.super_.cart.OrderButtonBinder
import io.super_.cart.OrderButtonDelegate
import io.super_.cart.OrderButtonType
import io.super_.cart.OrderDetailsUiEvent
import io.super_.cart.OrderDetailsViewModel
import io.super_.cart.OrderHeaderBinder
import io.super_.cart.OrderHeaderInflater
import io.super_.cart.OrderHeaderPredicate
import io.super_.cart.OrderHeaderType
import io.super_.cart.OrderItemBinder
import io.super_.cart.OrderItemType
import io.super_.cart.OrderPredicate
import io.super_.cart.OrderPriceBinder
import io.super_.cart.OrderPriceDelegate
import io.super_.cart.OrderPriceType
import io.super_.cart.OrderProductClickBinder
import io.super_.cart.OrderProductDelegate
import io.super_.cart.OrderProductInflater
import io.super_.cart.OrderProductType
import io.super_.cart.OrderProfileBinder
import io.super_.cart.OrderProfileDelegate
import io.super_.cart.OrderProfileInflater
import io.super_.cart.OrderProfileType
import io.super_.cart.ParentViewInflater
import io.super_.cart.Screen
import io.super_.cart.StateObserver
import io.super_.cart.ToolbarItemDecoration
import io.super_.cart.ViewBindingInflater
import io.super_.cart.ViewInflater
import io.super_.cart.kf0
import io.super_.cart.qd
import io.super_.cart.registerFragmentResultListener
import io.super_.cart.requireScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentOrderDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDetailsFragment : BaseFragment(R.layout.fragment_order_details) {

	private val viewBinding by viewBinding(FragmentOrderDetailsBinding::bind)
	/**
	 * The screen arguments become the view model's creation parameters, so this fragment must be
	 * opened with them.
	 */
	private val viewModel: OrderDetailsViewModel by viewModel {
		parametersOf(requireScreenArguments())
	}

	/**
	 * Registered at construction; the lambda reads viewModel only when a result arrives, so the
	 * lazy view model is not created here.
	 */
	init {
		registerFragmentResultListener(
			Chapter.Profile,
			Screen.OrderDetails,
		) { result -> viewModel.processEvent(result) }
	}

	/**
	 * Built once per fragment instance and bound again to each new view; the click lambdas reach
	 * viewModel only when invoked.
	 */
	private val adapter = qd(
		ListItemDiffCallback(),
		arrayOf(
			kf0(OrderHeaderType, OrderHeaderPredicate(), OrderHeaderBinder, OrderHeaderInflater),
			kf0(OrderItemType, OrderPredicate(), OrderItemBinder, ViewBindingInflater),
			kf0(OrderPriceType, OrderPriceDelegate(), OrderPriceBinder, ParentViewInflater),
			kf0(
				OrderButtonType,
				OrderButtonDelegate(),
				OrderButtonBinder { viewModel.handleUiEvent(OrderDetailsUiEvent.PayClick) },
				ViewInflater,
			),
			kf0(OrderProfileType, OrderProfileDelegate(), OrderProfileBinder, OrderProfileInflater),
			kf0(
				OrderProductType,
				OrderProductDelegate(),
				OrderProductClickBinder { productItem -> viewModel.handleUiEvent(OrderDetailsUiEvent.ProductClick(productItem)) },
				OrderProductInflater,
			),
		),
	)

	override fun onViewCreated(view: View) {
		// viewLifecycleOwner drops the observer when the view is destroyed, so returning from the
		// back stack does not add duplicate observers.
		viewModel.stateLiveData.observe(viewLifecycleOwner, StateObserver(this))
		viewBinding.run {
			toolbar.viewBinding.ivBack.setOnDebouncedClickListener {
				popBackStack()
			}
			vZeroScreen.setOnButtonClickListener {
				viewModel.handleUiEvent(ItemsClickAction)
			}
			rvContent.run {
				// the fragment's adapter, not RecyclerView.adapter
				bindAdapterToLifecycle(this@OrderDetailsFragment.adapter)
				addOnScrollListener(ToolbarItemDecoration(toolbar))
				addItemDecoration(ContentLayoutManager(requireContext()))
			}
			// Sends the same PayClick event as the list's button row, so both pay buttons behave
			// identically.
			btnPay.setOnDebouncedClickListener { viewModel.handleUiEvent(OrderDetailsUiEvent.PayClick) }
		}
	}

	companion object
}
