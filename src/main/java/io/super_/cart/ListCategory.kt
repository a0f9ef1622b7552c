package io.super_.cart

/** A product carousel of the main screen; [value] is its name in the search filter's `carousel`. */
enum class ListCategory(val value: String) {
    Popular("popular"),
    New("new"),
}
