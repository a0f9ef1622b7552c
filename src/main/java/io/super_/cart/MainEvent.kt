package io.super_.cart

/** The activity view model's own events. */
sealed class MainEvent : Event {
    data class OnCartErrorHappened(val error: Throwable) : MainEvent()
}
