package io.super_.cart

/** Loads the checkout screen's model from the current cart. */
class CheckoutUseCase(private val cartProcessor: CartProcessor) {

    suspend fun loadScreenModel(): CheckoutScreen = CheckoutScreen(cartProcessor.getCart().summary)
}
