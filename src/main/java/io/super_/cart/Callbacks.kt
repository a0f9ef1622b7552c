/*
 * Holds an optional close handler that receives a value of type T.
 */
package io.super_.cart

internal data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
