package io.super_.cart

/** What the user does in the "log in first" dialog. */
sealed class AuthRequiredUiEvent : Event {

    /** "Log in" was tapped. */
    object AuthClick : AuthRequiredUiEvent()
}
