package io.super_.cart

/** The analytics parameters of a tapped product: its id and, for a list product, its name. */
fun AnalyticsEvents.ProductClicked.toAnalyticsProduct(): Set<EventParameter> = setOfNotNull(
    EventParameter(EventParameterKey.ProductId, product.productId.serverId.value.toString()),
    (product as? Product)?.let { EventParameter(EventParameterKey.ProductName, it.name) },
)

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
