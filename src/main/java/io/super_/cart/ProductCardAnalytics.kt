package io.super_.cart

/** Reports what happens on the product card: the shown product and the taps on its total button. */
class ProductCardAnalytics(private val tracker: AppEventTracker) {

    /** The card of [product] was loaded and shown. */
    fun sendProductModel(product: ProductCard) = report("product_card_view", product)

    /** A tap on the total button (add to cart, plus, minus) changed the amount of [product] in the cart. */
    fun track(product: CartEntry) = tracker.track(
        event("product_card_cart_click"),
        setOf(EventParameter(EventParameterKey.ProductId, product.productId.serverId.value.toString())),
    )

    private fun report(name: String, product: ProductCard) = tracker.track(
        event(name),
        setOf(
            EventParameter(EventParameterKey.ProductId, product.id.serverId.value.toString()),
            EventParameter(EventParameterKey.ProductName, product.name),
        ),
    )

    private fun event(name: String) = object : EventValue {
        override val value = name
    }
}
