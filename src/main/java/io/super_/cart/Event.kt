package io.super_.cart

/** Anything a view model reduces into a new state: UI actions, internal results, screen results. */
interface Event
