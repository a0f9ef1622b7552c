package io.super_.cart

/** The error the checkout showed, as analytics reports it: its [title], [text] and the backend's [code]. */
data class CheckoutErrorData(val title: UiText, val text: UiText, val code: String)
