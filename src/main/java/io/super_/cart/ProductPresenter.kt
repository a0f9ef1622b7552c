package io.super_.cart

import androidx.fragment.app.FragmentFactory

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ProductPresenter(
    private val router: Router,
    private val productRepository: ProductRepository?,
    private val cartInteractor: CartProductUpdater,
) {
    private val productsUpdates = MutableSharedFlow<OnProductsUpdated>()

    fun handleEvent(event: ProductEvent) {
        when (event) {
            is ProductEvent.Open -> {
                // clearStack replaces the back stack with the product screen.
                router.navigate(
                    NavigationCommand(
                        null,
                        screen = FragmentFactory(router.routerQualifier, event.product.productServerId, 4),
                        clearStack = true
                    )
                )
            }

            is ProductEvent.Add -> {
                val cartProduct = event.product
                // Add is ignored when the counter cannot increase; Remove below has no such check.
                if (cartProduct.counter().canIncrease()) {
                    cartInteractor.applyProductChange(cartProduct)
                }
            }

            is ProductEvent.Remove -> {
                cartInteractor.applyProductChange(event.product)
            }

            is ProductEvent.Change -> {
                val pair = event.product.amountChange()

                val paramsAmount = pair.params.amount
                val promoAmount = pair.params.promoAmount

                // New amount is amount minus promoAmount, clamped to zero: amount 5 and promo 2
                // give 3, amount 3 and promo 5 give Amount.ZERO.
                val newPromoAmount = paramsAmount.withValue(
                    paramsAmount.value.subtract(promoAmount.value)
                ).let { amount ->
                    if (amount.value <= BigDecimal.ZERO) {
                        Amount.ZERO
                    } else {
                        amount
                    }
                }

                val cartProductChange = CartProductChange(
                    cartId = pair.paramsSource,
                    amount = newPromoAmount,
                    bonusAmount = pair.params.bonusAmount,
                )

                // The product amount is updated locally before the processor is notified of the
                // change.
                pair.updateProductAmount(newPromoAmount)

                cartInteractor.processor.onProductAmountChanged(cartProductChange)
            }
        }
    }

    private class ProductsFlow(private val upstream: Flow<List<ListItem>>) :
        Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            // Empty lists are dropped, so screens never get empty content from this flow.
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
            // Equal consecutive updates reach onUpdate only once.
            productsUpdates.asSharedFlow().distinctUntilChanged().collect { update ->
                onUpdate(update)
            }
        }

        // Repeated equal product lists are skipped before being combined with cart changes.
        val products = ProductsFlow(screenContent).distinctUntilChanged()

        // Shared eagerly; the last two values are replayed to new collectors
        val sharedUpdates = UpdatedProductsFlow(productsUpdates)
            .shareIn(scope, SharingStarted.Eagerly, replay = 2)

        // Recomputed on every cart change and published back as OnProductsUpdated
        combine(
            ScreenProductsFlow(products, sharedUpdates),
            cartInteractor.processor.cartStore.updates.asSharedFlow(),
        ) { screenProducts, _ -> screenProducts }
            .distinctUntilChanged()
            .onEach { productsUpdates.emit(OnProductsUpdated(it)) }
            .launchIn(scope)
    }

    /**
     * Data class equality on screenContent is what the distinctUntilChanged calls compare.
     */
    data class OnProductsUpdated(
        val screenContent: List<ListItem>,
    ) : Event
}
