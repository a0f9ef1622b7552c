package io.super_.cart

/** What the user does on the registration screen. */
sealed class RegistrationUiEvent : Event {

    /** The back icon of the toolbar. */
    object ButtonClicked : RegistrationUiEvent()

    data class TextChanged(val name: String) : RegistrationUiEvent()

    data class EmailChanged(val email: String) : RegistrationUiEvent()

    /** A birthday picked in the date picker, as the millis of that day's start in UTC. */
    data class ValueReceived(val dayMillis: Long) : RegistrationUiEvent()

    object DoneClicked : RegistrationUiEvent()
}
