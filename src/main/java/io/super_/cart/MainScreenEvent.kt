package io.super_.cart

/** Events of the main screen. */
sealed class MainScreenEvent : Event {

    /** The app's configuration changed (e.g. login or logout), so the main screen opens anew. */
    object OnAppConfigurationObservedChanged : MainScreenEvent()
}
