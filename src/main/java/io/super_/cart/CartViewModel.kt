package io.super_.cart

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.androidx.Creator
import com.tinder.StateMachine
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState

/**
 * The cart screen: shows the processor's cart, turns + and - into amount changes, removes swiped
 * and out-of-stock lines, removes the promocode and opens the promocode dialog and the checkout;
 * the list is busy while the processor loads, syncs or changes the promocode.
 */
class CartViewModel(
    private val cartProductUpdater: CartProductUpdater,
    private val router: Router,
    private val sessionStore: SessionStore,
    private val checkoutFlow: Lazy<Creator<FragmentFactory, Fragment>>,
    private val promocodeDialog: Lazy<Creator<FragmentFactory, DialogFragment>>,
) : BaseViewModel<CartViewModel.ViewState, CartViewModel.UiEvent, CartViewModel.InternalEvent, CartViewModel.ErrorEvent>() {

    private val processor get() = cartProductUpdater.cartRepository

    /** Amounts asked for since the cart last changed: the buffer sends them later, so quick taps count on from them. */
    private val askedAmounts = HashMap<OfferId, BigDecimal>()

    init {
        processor.cartState.observe()
            .onEach { handleInternalEvent(InternalEvent.CartChanged(it)) }
            .launchIn(viewModelScope)
        processor.observeState()
            .filterIsInstance<StateMachine.Transition.Valid<CartDomainState, CartDomainEvent, Unit>>()
            .onEach { handleInternalEvent(InternalEvent.ProcessorStateChanged(it.toState)) }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): ViewState = ViewState(processor.cartState.get(), isLoading = false)

    /** + adds one step of the product unless nothing more is free; - takes one step off, down to zero. */
    override fun reduceEvent(event: Event, state: ViewState): ViewState? {
        when (event) {
            is ProductEvent.AddClick -> {
                val product = event.product
                val newValue = amountOf(product).add(product.fraction.value)
                if (newValue <= product.amountFree.value) changeAmount(product, newValue)
            }
            is ProductEvent.RemoveClick -> {
                val product = event.product
                changeAmount(product, amountOf(product).subtract(product.fraction.value).max(BigDecimal.ZERO))
            }
            is ProductEvent.Delete -> changeAmount(event.product, BigDecimal.ZERO)
        }
        return null
    }

    override fun reduceUiEvent(event: UiEvent, state: ViewState): ViewState? {
        when (event) {
            UiEvent.ClearCart -> viewModelScope.launch { processor.clearUnavailable() }
            UiEvent.RemovePromocode -> viewModelScope.launch { processor.removePromocode() }
            UiEvent.Refresh -> viewModelScope.launch { processor.refreshCart() }
            UiEvent.PromoCodeClick -> sessionStore.execute(DialogNavEvent(PROMOCODE_DIALOG_TAG, promocodeDialog.value))
            UiEvent.Checkout -> if (state.cart.available) {
                router.navigateTo(NavigationCommand(null, checkoutFlow.value, false))
            }
            UiEvent.Back -> router.exit()
        }
        return null
    }

    override fun reduceInternalEvent(event: InternalEvent, state: ViewState): ViewState = when (event) {
        is InternalEvent.CartChanged -> state.copy(cart = event.cart).also { askedAmounts.clear() }
        is InternalEvent.ProcessorStateChanged -> state.copy(isLoading = event.state !is CartDomainState.Idle)
    }

    private fun amountOf(product: CartProduct) = askedAmounts[product.productId.offerId] ?: product.cartAmount.value

    private fun changeAmount(product: CartProduct, newValue: BigDecimal) {
        askedAmounts[product.productId.offerId] = newValue
        processor.onProductAmountChanged(
            CartProductChange(product.productId.offerId, Amount.withValue(product.cartAmount, newValue), product.amountFree),
        )
    }

    /** The cart shown and whether the processor is busy with it. */
    data class ViewState(val cart: Cart, val isLoading: Boolean) {

        /**
         * The list: the in-stock lines under their header, the out-of-stock ones under theirs, then
         * the promocode row; nothing for an empty cart.
         */
        val items: List<CartListItem>
            get() {
                if (cart.items.isEmpty()) return emptyList()
                val (inStock, outOfStock) = cart.items.partition { it.amountFree.isPositive() }
                return buildList {
                    if (inStock.isNotEmpty()) {
                        add(CartListItem.InStockHeader)
                        inStock.mapTo(this) { CartListItem.ProductItem(it) }
                    }
                    if (outOfStock.isNotEmpty()) {
                        add(CartListItem.OutOfStockHeader)
                        outOfStock.mapTo(this) { CartListItem.ProductItem(it) }
                    }
                    add(
                        cart.summary.promocode?.let { CartListItem.PromocodeItem.AppliedPromocodeItem(it) }
                            ?: CartListItem.PromocodeItem.NoPromocodeItem,
                    )
                }
            }
    }

    /** Taps on a cart line's counter, and a line swiped away. */
    sealed class ProductEvent : Event {
        data class AddClick(val product: CartProduct) : ProductEvent()
        data class RemoveClick(val product: CartProduct) : ProductEvent()
        data class Delete(val product: CartProduct) : ProductEvent()
    }

    sealed class UiEvent : Event {
        /** Removes the out-of-stock lines. */
        object ClearCart : UiEvent()
        object RemovePromocode : UiEvent()
        object PromoCodeClick : UiEvent()
        object Checkout : UiEvent()
        object Refresh : UiEvent()
        object Back : UiEvent()
    }

    sealed class InternalEvent : Event {
        data class CartChanged(val cart: Cart) : InternalEvent()
        data class ProcessorStateChanged(val state: CartDomainState) : InternalEvent()
    }

    /** A failure of a cart operation. */
    class ErrorEvent(override val error: Throwable) : io.super_.cart.ErrorEvent

    private companion object {
        const val PROMOCODE_DIALOG_TAG = "PromocodeDialogFragment"
    }
}
