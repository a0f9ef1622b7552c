package io.super_.cart

/**
 * An analytics event, reported under value.
 */
interface EventValue {
    val value: String
}
