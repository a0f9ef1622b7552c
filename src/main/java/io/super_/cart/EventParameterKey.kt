package io.super_.cart

/**
 * Keys of analytics event parameters, reported under value.
 */
enum class EventParameterKey(val value: String) {
    IsFirst("is_first"),
    ProductId("product_id"),
    ProductName("product_name"),
}
