package io.super_.cart

/** One-off effects of the code screen on its view. */
sealed class OtpNavigationEvent {

    /** A complete code went to be checked. */
    object CodeSubmitted : OtpNavigationEvent()

    /** A wrong code brought its error text. */
    object ErrorShown : OtpNavigationEvent()
}
