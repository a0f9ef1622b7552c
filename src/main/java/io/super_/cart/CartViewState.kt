package io.super_.cart

import ru.sysavik.cosmetic.root.ui.CartTabBadgeController

/**
 * The root screen's state: the chosen tab, whether start data loads, shows or failed, the error
 * screen, and the number of products in the cart. The flags follow from screenState.
 */
data class CartViewState(
    val selectedTab: Tab,
    val screenState: ScreenState,
    val zeroScreenViewState: ZeroScreenViewState?,
    val summaryCartProductsAmount: Amount,
) {
    @JvmField
    val isSplashVisible = screenState == ScreenState.LoadingScreen

    @JvmField
    val isGroupVisible = screenState == ScreenState.SuccessScreen

    @JvmField
    val isZeroScreenVisible = screenState == ScreenState.ErrorScreen

    @JvmField
    val badgeState = CartTabBadgeController.ViewState(summaryCartProductsAmount)
}
