package io.super_.cart

/**
 * The message of an API error as the backend sent it.
 */
sealed class ErrorMessage {

    data class Text(val text: String) : ErrorMessage()
}
