package io.super_.cart

import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the cart the processor accepted last, starting from an empty one. */
class CartStore {

    val state: StateFlow<StoredCart> = MutableStateFlow(StoredCart(EMPTY))

    fun get(): Cart = state.value.cart

    /** Stores [cart] and returns it. */
    fun update(cart: Cart): Cart {
        (state as MutableStateFlow<StoredCart>).value = StoredCart(cart)
        return cart
    }

    /** The stored cart now and after every update. */
    fun observe(): Flow<Cart> = CartObserver(state)

    private companion object {
        val EMPTY = Cart(Instant.EPOCH, emptyList(), CartSummary(Price(0L), null, Amount.ZERO, null, Price(0L)))
    }
}
