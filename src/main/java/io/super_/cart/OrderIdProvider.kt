package io.super_.cart

/** The screen of a deep link with an id; it fails when the link had no valid id. */
class OrderIdProvider(private val id: Int?) : () -> Screen {

    override fun invoke(): Screen = Screen.OrderDetails(requireNotNull(id))
}
