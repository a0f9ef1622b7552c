package io.super_.cart

/**
 * Holds the cart's current lists; flows of list updates skip any list equal to one of them.
 */
interface CartSource {
    val items: List<List<ListItem>>
}
