package io.super_.cart

/** One image of a product card's gallery, by its [url]. */
data class ProductImage(val url: String?) : ListItem {
    override val itemId: String = "productImage:$url"
}
