/*
 * Shows one order's details as a single RecyclerView list, made of a status and date header,
 * product rows, text rows and price rows, with a pay button below it. The view model is created
 * with the screen arguments, and its state LiveData drives the whole screen: the toolbar title,
 * the loading and error views, the list content and the pay button. Taps on back, retry, a
 * product, the support line and the pay button become OrderDetailsAction values sent to the view
 * model. ScreenShownEvent is sent after the observer and listeners are set up.
 */
package ru.sysavik.cosmetic.feature.order.ui.details

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.ListItem
import io.super_.cart.OrderDetailsAction
import io.super_.cart.OrderDetailsItem
import io.super_.cart.OrderDetailsViewModel
import io.super_.cart.OrderStatus
import io.super_.cart.SUPPORT_KEY
import io.super_.cart.StatusAndDateItem
import io.super_.cart.ScreenShownEvent
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.toItems
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentOrderDetailsBinding
import ru.sysavik.cosmetic.databinding.ItemOrderDetailsHeaderBinding
import ru.sysavik.cosmetic.databinding.ItemOrderDetailsProductBinding
import ru.sysavik.cosmetic.databinding.ItemOrderDetailsTextBinding
import ru.sysavik.cosmetic.databinding.ItemOrderSummaryPriceBinding

class OrderDetailsFragment : BaseFragment(R.layout.fragment_order_details) {

	private val viewBinding by viewBinding(FragmentOrderDetailsBinding::bind)
	/**
	 * The screen arguments go to Koin as the view model's parameter, so the view model is built
	 * for the order this screen was opened with.
	 */
	private val viewModel: OrderDetailsViewModel by viewModel {
		parametersOf(getScreenArguments())
	}

	/**
	 * Each ListItem subtype is matched to a delegate by its class, so a new item type needs its
	 * own delegate here before it can be shown.
	 */
	private val adapter = ListDelegationAdapter<List<ListItem>>(
		adapterDelegateViewBinding<StatusAndDateItem, ListItem, ItemOrderDetailsHeaderBinding>(
			{ inflater, parent -> ItemOrderDetailsHeaderBinding.inflate(inflater, parent, false) },
		) {
			bind {
				binding.vOrderStatus.setStatus(item.orderStatus)
				// The creation instant is moved into the device's time zone before formatting, so
				// the shown day can differ between devices in different zones.
				binding.tvOrderDate.text = getString(
					R.string.order_date,
					DATE_FORMAT.format(item.dateOfCreation.atZone(ZoneId.systemDefault())),
				)
			}
		},
		adapterDelegateViewBinding<OrderDetailsItem.Product, ListItem, ItemOrderDetailsProductBinding>(
			{ inflater, parent -> ItemOrderDetailsProductBinding.inflate(inflater, parent, false) },
		) {
			// The listener is set once per view holder but reads item when tapped, so it opens
			// whichever product is bound at that moment.
			binding.root.setOnDebouncedClickListener { viewModel.handleUiEvent(OrderDetailsAction.OpenProduct(item.product)) }
			// The strike-through flag is added once, when the holder is created, and bind changes
			// only the text and visibility.
			binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			bind {
				val product = item.product
				Glide.with(binding.ivProductImage.binding.ivImage)
					.load(product.mainImage)
					.placeholder(R.drawable.ic_placeholder)
					.into(binding.ivProductImage.binding.ivImage)
				binding.vDiscountBadge.setDiscount(product.discount)
				binding.tvProductName.text = product.name
				// With BigDecimal quantities, 2.500 becomes "2.5" and 10.0 becomes "10". Plain
				// stripTrailingZeros would print 10.0 as "1E+1", which is why toPlainString is
				// used.
				binding.tvAmount.text = getString(R.string.order_details_amount, product.quantity.value.stripTrailingZeros().toPlainString())
				binding.tvPrice.text = getString(R.string.order_sum, product.price.formatted)
				// The old price shows only when there is a discount, and its text comes from the
				// discount's price rather than the product price.
				binding.tvOldPrice.isVisible = product.discount != null
				product.discount?.let { binding.tvOldPrice.text = getString(R.string.order_sum, it.price.formatted) }
			}
		},
		adapterDelegateViewBinding<OrderDetailsItem.Text, ListItem, ItemOrderDetailsTextBinding>(
			{ inflater, parent -> ItemOrderDetailsTextBinding.inflate(inflater, parent, false) },
		) {
			// Only the support line reacts to a tap: it calls support.
			binding.root.setOnDebouncedClickListener {
				if (item.key == SUPPORT_KEY) viewModel.handleUiEvent(OrderDetailsAction.CallPhone)
			}
			bind {
				binding.tvTitle.text = item.title.resolve(context)
				binding.tvDescription.text = item.text.resolve(context)
			}
		},
		adapterDelegateViewBinding<OrderDetailsItem.PriceRow, ListItem, ItemOrderSummaryPriceBinding>(
			{ inflater, parent -> ItemOrderSummaryPriceBinding.inflate(inflater, parent, false) },
		) {
			bind {
				binding.tvTitle.text = item.title.resolve(context)
				binding.tvValue.text = item.value.resolve(context)
			}
		},
	)

	override fun onViewCreated(view: View) {
		// Each state emission redraws the whole screen from that state alone.
		viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
			val details = state.orderDetails
			viewBinding.toolbar.viewBinding.tvTitle.text =
				(details?.orderNumber ?: state.initialOrderNumber)?.let { getString(R.string.order_number, it) }.orEmpty()
			viewBinding.vLoading.isVisible = state.state == LOADING
			// The list's visibility depends only on details being present, so it can be visible at
			// the same time as the loading or error view.
			viewBinding.rvContent.isVisible = details != null
			viewBinding.vZeroScreen.isVisible = state.state == ERROR
			// The zero screen is rebound only when its state is non-null, so a null keeps whatever
			// was bound before.
			state.zeroScreenViewState?.let(viewBinding.vZeroScreen::bindState)
			// The order can be paid while it waits for payment and the backend gave a payment page.
			viewBinding.btnPay.isVisible =
				details != null && details.orderStatus == OrderStatus.WAITING_FOR_PAYMENT && details.payment.url != null
			// The support phone string is passed into toItems for the support row, and missing
			// details give an empty list.
			adapter.items = details?.toItems(getString(R.string.help_support_phone)).orEmpty()
			// The whole list is refreshed on every emission, with no diffing.
			adapter.notifyDataSetChanged()
		}
		viewBinding.run {
			toolbar.viewBinding.ivBack.setOnDebouncedClickListener {
				viewModel.handleUiEvent(OrderDetailsAction.Back)
			}
			vZeroScreen.setOnButtonClickListener {
				viewModel.handleUiEvent(OrderDetailsAction.Retry)
			}
			rvContent.run {
				// the fragment's adapter, not RecyclerView.adapter
				bindAdapterToLifecycle(this@OrderDetailsFragment.adapter)
			}
			btnPay.setOnDebouncedClickListener { viewModel.handleUiEvent(OrderDetailsAction.OpenPayment) }
		}
		// This runs on every view creation and comes after the observer is attached, so the
		// resulting state changes are rendered.
		viewModel.processEvent(ScreenShownEvent)
	}

	companion object {
		/**
		 * state.state is compared only with these two values, and any other value shows neither
		 * the loading view nor the error view.
		 */
		private const val LOADING = 1
		private const val ERROR = 3
		private val DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy")
	}
}
