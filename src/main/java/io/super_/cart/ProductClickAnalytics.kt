package io.super_.cart

/** The analytics parameters of a tapped product: its name, price, discount percent and place in its list. */
fun AnalyticsEvents.ProductClicked.toAnalyticsProduct(): Set<EventParameter> {
    val shown = product as? Product
    return setOfNotNull(
        shown?.let { EventParameter(EventParameterKey.ProductName, it.name) },
        shown?.let { EventParameter(EventParameterKey.Price, it.price.formatted) },
        shown?.discount?.let { EventParameter(EventParameterKey.Discount, it.value.toString()) },
        position?.let { EventParameter(EventParameterKey.Position, it.toString()) },
    )
}

/** An analytics event reported under [value]. */
class NamedEvent(override val value: String) : EventValue

/** Reports the main screen's analytics to Metrica. */
class MainScreenAnalytics(private val tracker: AppEventTracker) {

    /** The main screen was shown: opened, or come back to. */
    fun trackBack() = tracker.track(NamedEvent("main_screen_show"), emptySet())

    /** A carousel product's tap, reported under the carousel's analytics label [event]. */
    fun trackEvent(event: String, params: Set<EventParameter>) = tracker.track(NamedEvent(event), params)
}

/** Reports the products catalogue's analytics to Metrica. */
class CatalogAnalytics(private val tracker: AppEventTracker) {

    /** The products were asked for again after an error. */
    fun retry() = tracker.track(NamedEvent("catalog_retry_click"), emptySet())

    /** A product's tile was tapped to change its amount in the cart. */
    fun click(product: Set<EventParameter>) = tracker.track(NamedEvent("catalog_product_click"), product)
}
