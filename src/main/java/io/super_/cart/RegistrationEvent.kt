package io.super_.cart

/** The registration request's outcome. */
sealed class RegistrationEvent : Event {

    object Started : RegistrationEvent()

    /** The account was created and its tokens stored. */
    object Registered : RegistrationEvent()

    class Error(override val error: Throwable) : RegistrationEvent(), ErrorEvent
}
