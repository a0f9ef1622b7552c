package io.super_.cart

/** Reports what happens on the product card: the shown product and the taps on its total button. */
class ProductCardAnalytics(private val tracker: AppEventTracker) {

    /** The card of [product] was loaded and shown. */
    fun sendProductModel(product: ProductCard) = report("product_card_view", product)

    /** The user did [eventName] on the card of [product] (add to cart, plus, minus). */
    fun track(eventName: String, product: ProductCard?) = report(eventName, product)

    private fun report(name: String, product: ProductCard?) = tracker.track(
        object : EventValue {
            override val value = name
        },
        product?.let {
            setOf(
                EventParameter(EventParameterKey.ProductId, it.id.serverId.value.toString()),
                EventParameter(EventParameterKey.ProductName, it.name),
            )
        } ?: emptySet()
    )
}
