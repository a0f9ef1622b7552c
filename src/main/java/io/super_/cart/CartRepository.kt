package io.super_.cart

/** The user's cart on the server; every call answers with the whole cart as it is afterwards. */
interface CartRepository {

    suspend fun getCart(): Cart

    /** Sets the amount of each changed offer; an amount of zero takes the offer out of the cart. */
    suspend fun changeCartWithFullResponse(changes: List<CartProductChange>): Cart

    /** Throws InvalidPromocodeException when the server does not apply the code. */
    suspend fun applyPromocode(promocode: PromoCode): Cart

    suspend fun removePromocode(): Cart
}
