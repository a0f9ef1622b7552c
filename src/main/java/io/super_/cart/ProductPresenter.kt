/*
 * Turns product list events into navigation or cart amount changes, and republishes screen content
 * with amounts taken from the current cart. Amount changes go through applyChange, which updates
 * the line's own callback and then informs the cart repository. wire starts both the collector
 * that forwards updates to onUpdate and the pipeline that combines non-empty screen content with
 * the cart state.
 */
package io.super_.cart

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProductPresenter(
    private val router: Router,
    private val productRepository: ProductMapper?,
    private val cartInteractor: CartProductUpdater,
) {
    /**
     * Has no replay: an update emitted before wire's collector subscribes is dropped. With no
     * buffer, each emit waits for the subscriber.
     */
    private val productsUpdates = MutableSharedFlow<OnProductsUpdated>()

    fun handleEvent(event: ProductEvent) {
        when (event) {
            is ProductEvent.OnProductSelected -> {
                // clearContainer replaces the flow's screens with the product screen.
                router.navigateTo(
                    NavigationCommand(
                        null,
                        fragmentFactory = ScreenCallbacks(router.routerQualifier, event.productId.serverId, 4),
                        clearContainer = true
                    )
                )
            }

            is ProductEvent.OnAddProductToCartClicked -> increase(event.product)

            is ProductEvent.OnIncrementProductAmountClicked -> increase(event.product)

            is ProductEvent.OnDecrementProductAmountClicked -> {
                val pair = event.product.cartLine

                val paramsAmount = pair.params.amount
                val promoAmount = pair.params.promoAmount

                // Subtracts promoAmount from amount and clamps the result at zero. For example,
                // amount 1 with promoAmount 1 gives 0, and amount 0.5 with promoAmount 1 gives
                // -0.5, which is replaced by Amount.ZERO.
                val newPromoAmount = Amount.withValue(
                    paramsAmount,
                    paramsAmount.value.subtract(promoAmount.value)
                ).let { amount ->
                    if (amount.value <= BigDecimal.ZERO) {
                        Amount.ZERO
                    } else {
                        amount
                    }
                }
                applyChange(pair, newPromoAmount)
            }
        }
    }

    /** Add is ignored when the counter cannot increase: amount plus one step would pass what is free. */
    private fun increase(product: CartEntry) {
        val pair = product.cartLine
        val params = pair.params
        val increased = params.amount.plus(params.promoAmount)
        // Example: amount 2, promoAmount 1 and bonusAmount 3 give 3, which is applied. From amount
        // 3 the sum is 4, which exceeds 3, so nothing changes.
        if (increased.value <= params.bonusAmount.value) {
            applyChange(pair, increased)
        }
    }

    private fun applyChange(pair: CartAmountCalculator, newAmount: Amount) {
        val cartProductChange = CartProductChange(
            pair.paramsSource,
            newAmount,
            pair.params.bonusAmount,
        )

        // The line's own amount is updated before the repository hears of the change, and both get
        // the same new amount.
        pair.updateProductAmount.invoke(newAmount)

        cartInteractor.cartRepository.onProductAmountChanged(cartProductChange)
    }

    /**
     * Passes upstream lists through but drops empty ones, so combine waits for real content and an
     * empty list never replaces products already shown.
     */
    private class ProductsFlow(private val upstream: Flow<List<ListItem>>) :
        Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            upstream.collect { caseProducts ->
                if (caseProducts.isNotEmpty()) {
                    collector.emit(caseProducts)
                }
            }
        }
    }

    fun wire(
        scope: CoroutineScope,
        screenContent: Flow<List<ListItem>>,
        onUpdate: (OnProductsUpdated) -> Unit,
    ) {
        scope.launch {
            // Consecutive equal updates, compared by the data class's list equality, reach
            // onUpdate only once.
            productsUpdates.asSharedFlow().distinctUntilChanged().collect { update ->
                onUpdate(update)
            }
        }

        val products = ProductsFlow(screenContent).distinctUntilChanged()

        // Recomputed on every cart change and published back as OnProductsUpdated: each product
        // shown, also inside a products block, takes its amounts from the cart.
        combine(
            products,
            cartInteractor.cartRepository.cartState.observe(),
        ) { screenProducts, cart -> screenProducts.map { it.withCartAmounts(cart) } }
            .distinctUntilChanged()
            .onEach { productsUpdates.emit(OnProductsUpdated(it)) }
            .launchIn(scope)
    }

    /**
     * A CartEntry takes amounts from the cart line under its offerId, or null if the cart has
     * none. A products block is rebuilt with each item looked up the same way, and other items
     * pass unchanged.
     */
    private fun ListItem.withCartAmounts(cart: Cart): ListItem = when (this) {
        is CartEntry -> withAmounts(cart.productsById[productId.offerId]?.let(::ProductAmount))
        is HomeBlock.ProductsBlock -> HomeBlock.ProductsBlock(
            title,
            items.map { it.withAmounts(cart.productsById[it.productId.offerId]?.let(::ProductAmount)) as Product },
            (this as ListItem).itemId,
            analyticsBlockName,
        )
        else -> this
    }

    data class OnProductsUpdated(
        val screenContent: List<ListItem>,
    ) : Event
}
