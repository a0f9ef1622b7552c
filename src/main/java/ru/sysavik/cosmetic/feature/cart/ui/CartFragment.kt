/*
 * Shows the cart screen: a list of product, header and promo code rows, a total button, a warning
 * line, a loader and an empty-cart screen. The view model lives in the fragment's own
 * ViewModelStore and is made by a Koin factory. Its state LiveData drives render, which fills the
 * adapter and switches what is visible. Clicks in rows, the toolbar, the total button and the zero
 * screen go to the view model as events. Swipes are handled by CartController, which is built with
 * this fragment and the adapter.
 */
package ru.sysavik.cosmetic.feature.cart.ui

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.ViewGroupInflater
import io.super_.cart.CartItemBindingFactory
import io.super_.cart.CartItemInitializer
import io.super_.cart.CartItemMatcher
import io.super_.cart.CartListItem
import io.super_.cart.CartProduct
import io.super_.cart.CartViewModel
import io.super_.cart.CartViewModel.UiEvent
import io.super_.cart.Chapter
import io.super_.cart.ItemDiffCallback
import io.super_.cart.ItemSpacingDecoration
import io.super_.cart.ListItem
import io.super_.cart.ZeroScreenBindingFactory
import io.super_.cart.ZeroScreenInitializer
import io.super_.cart.OutOfStockHeaderBindingFactory
import io.super_.cart.OutOfStockHeaderInitializer
import io.super_.cart.OutOfStockHeaderMatcher
import io.super_.cart.ParentBindingFactory
import io.super_.cart.ParentInitializer
import io.super_.cart.ParentMatcher
import io.super_.cart.PromoCodeBindingFactory
import io.super_.cart.PromoCodeInitializer
import io.super_.cart.PromoCodeMatcher
import io.super_.cart.ScreenPage
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.ViewVisibility
import io.super_.cart.ZeroScreenMatcher
import io.super_.cart.ZeroScreenViewState
import io.super_.cart.registerScreen
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.UiText
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentCartBinding

internal class CartFragment : BaseFragment(R.layout.fragment_cart) {

	/**
	 * FragmentProvider hands back this fragment as the store owner, so the view model is kept in
	 * the fragment's store, not the activity's. The factory resolves it from the fragment's Koin
	 * scope.
	 */
	private val viewModel: CartViewModel by run {
		val ownerProducer = FragmentProvider(this)
		val factoryProducer = ViewModelFactory(ownerProducer, this)
		createViewModelLazy(CartViewModel::class, ViewModelStoreProvider(ownerProducer), factoryProducer)
	}

	/**
	 * The binding looks up views under the fragment's root view, so it can be read only once that
	 * view exists.
	 */
	private val viewBinding: FragmentCartBinding by viewBinding(ViewBindingInitializer())

	/**
	 * Runs at construction, before any lifecycle callback.
	 */
	init {
		registerScreen(this, Chapter.Cart, ScreenPage.CartMain)
	}

	/**
	 * Each delegate handles the items its matcher accepts, and new lists are diffed with
	 * ItemDiffCallback off the main thread. The product row sends both of its callbacks to
	 * processEvent, and the other rows send fixed UiEvents. The lambdas read viewModel only when
	 * they fire, so building the adapter at construction does not create the view model.
	 */
	private val adapter = AsyncListDifferDelegationAdapter<ListItem>(
		ItemDiffCallback(),
		adapterDelegateViewBinding<CartListItem.ProductItem, ListItem, _>(
			CartItemBindingFactory,
			CartItemMatcher(),
			ViewGroupInflater.INSTANCE,
			CartItemInitializer(
				{ viewModel.processEvent(it) },
				{ viewModel.processEvent(it) },
			),
		),
		adapterDelegateViewBinding<CartListItem.OutOfStockHeader, ListItem, _>(
			OutOfStockHeaderBindingFactory.INSTANCE,
			OutOfStockHeaderMatcher(),
			ViewGroupInflater.INSTANCE,
			OutOfStockHeaderInitializer { viewModel.handleUiEvent(UiEvent.ClearCart) },
		),
		adapterDelegateViewBinding<CartListItem.InStockHeader, ListItem, _>(
			ParentBindingFactory,
			ParentMatcher(),
			ViewGroupInflater.INSTANCE,
			ParentInitializer.INSTANCE,
		),
		adapterDelegateViewBinding<CartListItem.PromocodeItem.NoPromocodeItem, ListItem, _>(
			ZeroScreenBindingFactory,
			ZeroScreenMatcher(),
			ViewGroupInflater.INSTANCE,
			ZeroScreenInitializer { viewModel.handleUiEvent(UiEvent.PromoCodeClick) },
		),
		adapterDelegateViewBinding<CartListItem.PromocodeItem.AppliedPromocodeItem, ListItem, _>(
			PromoCodeBindingFactory.INSTANCE,
			PromoCodeMatcher(),
			ViewGroupInflater.INSTANCE,
			PromoCodeInitializer { viewModel.handleUiEvent(UiEvent.RemovePromocode) },
		),
	)

	/**
	 * Lazy because requireContext throws before the fragment is attached; it is first read in
	 * setupRecyclerView.
	 */
	private val swipeCallback: CartController by lazy {
		CartController(this, requireContext(), adapter)
	}

	override fun onViewCreated(view: View) {
		viewBinding.configure()
	}

	private fun FragmentCartBinding.configure() {
		setupViewModel()
		setupListeners()
		setupRecyclerView()
	}

	/**
	 * Observing with viewLifecycleOwner stops updates when the view is destroyed, and each new
	 * view adds its own observer.
	 */
	private fun FragmentCartBinding.setupViewModel() {
		viewModel.stateLiveData.observe(
			viewLifecycleOwner,
		) { render(it) }
	}

	/**
	 * Shows the list, the loader while the processor is busy, the total button with the cart's sum
	 * and why an order can't be placed yet; an empty cart shows the zero screen instead.
	 */
	private fun FragmentCartBinding.render(state: CartViewModel.ViewState) {
		val cart = state.cart
		// Emptiness is judged by the cart's items, not by the rows in state.items.
		val empty = cart.items.isEmpty()
		adapter.items = state.items
		// The loader covers only an empty list. When items are shown, loading appears on the total
		// button instead.
		if (state.isLoading && empty) ViewVisibility.show(vLoading) else ViewVisibility.hide(vLoading)
		// The zero screen appears only for an empty cart that is not loading, and it hides the
		// checkout container.
		if (empty && !state.isLoading) {
			vZeroScreen.bindState(EMPTY_CART)
			ViewVisibility.show(vZeroScreen)
			ViewVisibility.hide(llButtonCheckoutContainer)
		} else {
			ViewVisibility.hide(vZeroScreen)
			ViewVisibility.show(llButtonCheckoutContainer)
		}
		btnTotal.setState(if (state.isLoading) CartTotalButton.State.Loading else CartTotalButton.State.Content(cart))
		// Warnings are chosen in this order: none for an empty cart, then out-of-stock items, then
		// a sum below the minimum. For example, a price of 900 with a minPrice of 1000 shows the
		// minimum-price text with the formatted minimum.
		val warning = when {
			empty -> null
			cart.unavailableItems.isNotEmpty() -> getString(R.string.cart_out_of_stock_warning)
			cart.summary.price.value < cart.summary.minPrice.value ->
				getString(R.string.cart_min_price_warning, cart.summary.minPrice.formatted)
			else -> null
		}
		// The text is set even when it is null, which clears an old warning before the view is
		// hidden.
		tvCartWarningMessage.text = warning
		if (warning != null) ViewVisibility.show(tvCartWarningMessage) else ViewVisibility.hide(tvCartWarningMessage)
	}

	/** Takes a swiped line out of the cart. */
	fun removeProduct(product: CartProduct) {
		viewModel.processEvent(CartViewModel.ProductEvent.Delete(product))
	}

	private fun FragmentCartBinding.setupListeners() {
		toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.handleUiEvent(UiEvent.Back) }

		btnTotal.setOnDebouncedClickListener { viewModel.handleUiEvent(UiEvent.Checkout) }

		vZeroScreen.setOnButtonClickListener { viewModel.handleUiEvent(UiEvent.Refresh) }
	}

	private fun FragmentCartBinding.setupRecyclerView() {
		rvContent.bindAdapterToLifecycle(adapter)
		rvContent.addItemDecoration(ItemSpacingDecoration(requireContext()))
		rvContent.addOnScrollListener(ToolbarScrollListener(toolbar))
		ItemTouchHelper(swipeCallback).attachToRecyclerView(rvContent)
	}

	companion object {
		/** An empty cart: nothing to order yet, and a button that loads the cart again. */
		private val EMPTY_CART = ZeroScreenViewState(
			null,
			R.drawable.ic_empty_content,
			UiText.Resource(R.string.cart_empty_title),
			UiText.Resource(R.string.cart_empty_description),
			UiError.ErrorAction(R.string.cart_refresh),
		)
	}
}
