package io.super_.cart

/**
 * The checkout screen's state: [kind] 1 loading, 2 form shown, 3 load failed ([zeroScreen]), 4 order
 * being placed; [screen] the loaded model, [message] the comment, [address] the chosen delivery and
 * [code] the id of an order placed but still to be paid.
 */
data class CheckoutState(
    val kind: Int,
    val screen: CheckoutScreen?,
    val zeroScreen: ZeroScreenViewState?,
    val message: String,
    val address: AddressWithTariff?,
    val code: Int?,
) {
    /** The delivery the address flow starts from. */
    val resultTarget: AddressWithTariff? get() = address
}
