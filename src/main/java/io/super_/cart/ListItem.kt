package io.super_.cart

/** An item of a list adapter, told apart from the others by [itemId]. */
interface ListItem {
    val itemId: String
}
