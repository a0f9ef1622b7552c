package ru.sysavik.cosmetic.feature.cart.ui

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.ButtonClick
import io.super_.cart.CartItemBindingFactory
import io.super_.cart.CartItemInflaterProvider
import io.super_.cart.CartItemInitializer
import io.super_.cart.CartItemMatcher
import io.super_.cart.CartViewModel
import io.super_.cart.DefaultScreenOptions
import io.super_.cart.DelegatingListAdapter
import io.super_.cart.FragmentClickListener
import io.super_.cart.ItemDelegate
import io.super_.cart.ItemDiffer
import io.super_.cart.ItemSpacingDecoration
import io.super_.cart.ListItem
import io.super_.cart.OutOfStockHeaderBindingFactory
import io.super_.cart.OutOfStockHeaderInflaterProvider
import io.super_.cart.OutOfStockHeaderInitializer
import io.super_.cart.OutOfStockHeaderMatcher
import io.super_.cart.ParentBindingFactory
import io.super_.cart.ParentInflaterProvider
import io.super_.cart.ParentInitializer
import io.super_.cart.ParentMatcher
import io.super_.cart.PromoCodeBindingFactory
import io.super_.cart.PromoCodeInflaterProvider
import io.super_.cart.PromoCodeInitializer
import io.super_.cart.PromoCodeMatcher
import io.super_.cart.ScreenName
import io.super_.cart.ScreenSection
import io.super_.cart.StateObserver
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.UiEvent
import io.super_.cart.ZeroScreenBindingFactory
import io.super_.cart.ZeroScreenButtonClick
import io.super_.cart.ZeroScreenInflaterProvider
import io.super_.cart.ZeroScreenInitializer
import io.super_.cart.ZeroScreenMatcher
import io.super_.cart.registerScreen
import io.super_.cart.setOnDebouncedClickListener
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentCartBinding

internal class CartFragment : BaseFragment(R.layout.fragment_cart) {

	/**
	 * Created lazily on first access and stored in this fragment's own ViewModelStore. The factory
	 * comes from the fragment's Koin scope.
	 */
	private val viewModel: CartViewModel by run {
		val ownerProducer = FragmentProvider(this)
		val factoryProducer = ViewModelFactory(ownerProducer, this)
		createViewModelLazy(CartViewModel::class, ViewModelStoreProvider(ownerProducer), factoryProducer)
	}

	/**
	 * The binding comes from requireView(), so it is valid only while the fragment's view exists.
	 */
	private val viewBinding: FragmentCartBinding by viewBinding(ViewBindingInitializer())

	/**
	 * Runs at construction, before any lifecycle callback.
	 */
	init {
		registerScreen(this, ScreenSection.Cart, ScreenName.CartMain, DefaultScreenOptions)
	}

	/**
	 * Built at construction. The item lambdas read viewModel only when invoked, so no item
	 * callback creates the ViewModel early.
	 */
	private val adapter = DelegatingListAdapter<ListItem>(
		ItemDiffer(1),
		ItemDelegate(
			CartItemBindingFactory,
			CartItemMatcher(),
			CartItemInitializer(
				{ viewModel.processEvent(it) },
				{ viewModel.processEvent(it) },
			),
			CartItemInflaterProvider,
		),
		ItemDelegate(
			OutOfStockHeaderBindingFactory,
			OutOfStockHeaderMatcher(),
			OutOfStockHeaderInitializer { viewModel.handleUiEvent(UiEvent.ClearCart) },
			OutOfStockHeaderInflaterProvider,
		),
		ItemDelegate(
			ParentBindingFactory,
			ParentMatcher(),
			ParentInitializer,
			ParentInflaterProvider,
		),
		ItemDelegate(
			ZeroScreenBindingFactory,
			ZeroScreenMatcher(),
			ZeroScreenInitializer { viewModel.handleUiEvent(UiEvent.Checkout) },
			ZeroScreenInflaterProvider,
		),
		ItemDelegate(
			PromoCodeBindingFactory,
			PromoCodeMatcher(),
			PromoCodeInitializer { viewModel.handleUiEvent(UiEvent.PromoCodeClick) },
			PromoCodeInflaterProvider,
		),
	)

	/**
	 * Lazy because requireContext() throws before the fragment is attached. It is first read in
	 * setupRecyclerView, from onViewCreated.
	 */
	private val swipeCallback: CartController by lazy {
		CartController(this, requireContext(), adapter)
	}

	override fun onViewCreated(view: View) {
		viewBinding.configure()
	}

	/**
	 * Runs from onViewCreated, so viewLifecycleOwner and requireContext() are available here.
	 */
	private fun FragmentCartBinding.configure() {
		setupViewModel()
		setupListeners()
		setupRecyclerView()
	}

	private fun FragmentCartBinding.setupViewModel() {
		// Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. A
		// recreated view then registers exactly one new observer.
		viewModel.stateLiveData.observe(
			viewLifecycleOwner,
			StateObserver(this@CartFragment)::invoke,
		)
	}

	private fun FragmentCartBinding.setupListeners() {
		toolbar.viewBinding.btnBack.setOnClickListener(FragmentClickListener(this@CartFragment, 1))

		btnTotal.setOnDebouncedClickListener(ButtonClick(this@CartFragment))

		vZeroScreen.setOnButtonClickListener(ZeroScreenButtonClick(this@CartFragment))
	}

	private fun FragmentCartBinding.setupRecyclerView() {
		rvContent.bindAdapterToLifecycle(adapter)
		rvContent.addItemDecoration(ItemSpacingDecoration(requireContext()))
		rvContent.addOnScrollListener(ToolbarScrollListener(toolbar))
		// This is the first read of swipeCallback, so CartController is created here with the same
		// adapter the list uses.
		ItemTouchHelper(swipeCallback).attachToRecyclerView(rvContent)
	}

	companion object
}
