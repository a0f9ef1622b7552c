/*
 * Marks the cart as loading before asking the repository to refresh.
 */
package io.super_.cart

internal suspend fun refreshCart(viewModel: CartViewModel) {
    viewModel.updateState(CartState.Loading)
    viewModel.cartInteractor.cartRepository.refresh()
}
