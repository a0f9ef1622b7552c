package io.super_.cart

/**
 * Construction does nothing; the promocode is applied only when invoked.
 */
class PromocodeApplyCoroutine(private val viewModel: PromocodeViewModel, private val promocode: PromoCode) {
    suspend operator fun invoke() {
        viewModel.cartInteractor.productUpdater.applyPromocode(promocode)
    }
}
