package io.super_.cart

/** Holds the catalogue tree once loaded; callers lock on the cache to read or write [tree]. */
class CatalogTreeCache {
    var tree: List<Category>? = null
}
