package io.super_.cart

/** An event that carries a failure; BaseViewModel reports [error] before reducing it. */
interface ErrorEvent : Event {
    val error: Throwable
}
