package io.super_.cart

/** A main-screen banner that leads to the products of its category. */
data class Banner(
    val imageUrl: String,
    val categoryId: Int,
    val categoryName: String,
) : ListItem {
    override val itemId: String get() = "banner:$categoryId:$imageUrl"
}
