package io.super_.cart

/** The screen of a deep link with an id; it fails when the link had no valid id. */
class ProductIdProvider(private val id: Long?) : () -> Screen {

    override fun invoke(): Screen = Screen.ProductCard(ServerId(requireNotNull(id)))
}
