/*
 * An analytics event parameter: a key and a nullable value.
 */
package io.super_.cart

data class EventParameter(
    val key: EventParameterKey,
    val value: String?,
)
