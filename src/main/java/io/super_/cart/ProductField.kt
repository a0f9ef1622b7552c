package io.super_.cart

/** Optional parts of a product that the backend adds to the card when asked in `fields`. */
enum class ProductField(val value: String) {
    Brand("brand"),
    Images("images"),
}
