package io.super_.cart

/** A block of the product card's properties list: the description, or the group of parameters. */
sealed class ProductDetailItem : ListItem {

    /** The product's marketing description. */
    data class DescriptionItem(val description: String) : ProductDetailItem() {
        override val itemId: String = "productDetail:description"
    }

    /** The product's parameters (kind, country, weight...), each a name with its value. */
    data class ParametersItem(val parameters: List<ProductCardParameter>) : ProductDetailItem() {
        override val itemId: String = "productDetail:parameters"
    }
}
