package io.super_.cart

/** A registered screen was shown to the user. */
object ScreenShownEvent : Event
