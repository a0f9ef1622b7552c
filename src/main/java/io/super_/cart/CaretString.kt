/*
 * Pairs a string with a caret position and gravity; trim strips surrounding whitespace and
 * recomputes the caret as the untrimmed length minus the old position, keeping the gravity.
 */
package io.super_.cart

internal data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
) {
    internal fun trim(): CaretString {
        val trimmed = string.trim()
        return CaretString(
            string = trimmed,
            caretPosition = string.length - caretPosition,
            caretGravity = caretGravity,
        )
    }

    internal sealed class CaretGravity {
        class Forward(val value: Boolean) : CaretGravity()
        class Backward(val value: Boolean) : CaretGravity()
    }
}
