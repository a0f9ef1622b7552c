package io.super_.cart

/** A message shown for a moment at the bottom of the screen. */
data class ToastModel(val message: UiText, val description: UiText? = null)
