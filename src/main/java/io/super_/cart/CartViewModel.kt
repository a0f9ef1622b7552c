package io.super_.cart

import androidx.lifecycle.viewModelScope
import com.tinder.StateMachine
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState

/**
 * The cart screen: shows the processor's cart, turns + and - into amount changes and clears the
 * cart; the list is busy while the processor loads, syncs or changes the promocode.
 */
class CartViewModel(
    private val cartProductUpdater: CartProductUpdater,
) : BaseViewModel<CartViewModel.ViewState, CartViewModel.UiEvent, CartViewModel.InternalEvent, CartViewModel.ErrorEvent>() {

    private val processor get() = cartProductUpdater.cartRepository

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
                val newValue = product.cartAmount.value.add(product.fraction.value)
                if (newValue <= product.amountFree.value) changeAmount(product, newValue)
            }
            is ProductEvent.RemoveClick -> {
                val product = event.product
                changeAmount(product, product.cartAmount.value.subtract(product.fraction.value).max(BigDecimal.ZERO))
            }
        }
        return null
    }

    override fun reduceUiEvent(event: UiEvent, state: ViewState): ViewState? {
        when (event) {
            UiEvent.ClearCart -> viewModelScope.launch { processor.clearCart() }
        }
        return null
    }

    override fun reduceInternalEvent(event: InternalEvent, state: ViewState): ViewState = when (event) {
        is InternalEvent.CartChanged -> state.copy(cart = event.cart)
        is InternalEvent.ProcessorStateChanged -> state.copy(isLoading = event.state !is CartDomainState.Idle)
    }

    private fun changeAmount(product: CartProduct, newValue: BigDecimal) {
        processor.onProductAmountChanged(
            CartProductChange(product.productId.offerId, Amount.withValue(product.cartAmount, newValue), product.amountFree),
        )
    }

    /** The cart shown and whether the processor is busy with it. */
    data class ViewState(val cart: Cart, val isLoading: Boolean)

    /** Taps on a cart line's counter. */
    sealed class ProductEvent : Event {
        data class AddClick(val product: CartProduct) : ProductEvent()
        data class RemoveClick(val product: CartProduct) : ProductEvent()
    }

    sealed class UiEvent : Event {
        object ClearCart : UiEvent()
    }

    sealed class InternalEvent : Event {
        data class CartChanged(val cart: Cart) : InternalEvent()
        data class ProcessorStateChanged(val state: CartDomainState) : InternalEvent()
    }

    /** A failure of a cart operation. */
    class ErrorEvent(override val error: Throwable) : io.super_.cart.ErrorEvent
}
