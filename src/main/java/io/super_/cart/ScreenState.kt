package io.super_.cart

/** Whether the root screen is loading its start data, shows it, or shows the error screen. */
enum class ScreenState { LoadingScreen, SuccessScreen, ErrorScreen }
