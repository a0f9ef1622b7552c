package io.super_.cart

/** The card payment page: the URL the web view shows. */
data class PaymentState(@JvmField val path: String)

/** What happens on the card payment page. */
sealed class PaymentEvent : Event {

    /** The user left the page (back): the payment counts as failed. */
    object Empty : PaymentEvent()

    /** The page goes to [path] (a full URL). */
    data class Result(@JvmField val path: String) : PaymentEvent()
}
