package io.super_.cart

/** Anything a view model reduces into a new state: UI actions, internal results, screen results. */
interface Event {

    /** Outcomes of the main screen that send the root screen back to its start. */
    object MainScreenUnauthorized : Event
    object MainScreenFailure : Event
    object MainScreenUnauthorizedError : Event
    object MainScreenError : Event
}
