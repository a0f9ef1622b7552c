package io.super_.cart

/** Analytics events that product lists hand to their view models. */
sealed class AnalyticsEvents : Event {

    /**
     * A product's tile was tapped to change its amount in the cart, at [position] of its list;
     * [label] names the block it was shown in, when the list has one.
     */
    data class ProductClicked(val product: CartEntry, val position: Int?, val label: String? = null) : AnalyticsEvents()
}
