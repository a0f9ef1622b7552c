package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Construction does nothing; the promocode is applied only when invoked, in the view model's scope.
 */
class PromocodeApplyCoroutine(private val viewModel: PromocodeViewModel, private val promocode: PromoCode) {
    operator fun invoke(): Job = viewModel.viewModelScope.launch {
        viewModel.cartInteractor.cartRepository.addPromocode(promocode)
    }
}
