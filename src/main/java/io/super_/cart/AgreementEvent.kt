package io.super_.cart

/** What the user does on the "about the app" screen. */
sealed class AgreementEvent : Event {
    object Close : AgreementEvent()
    object UserAgreement : AgreementEvent()
    object DataPolicy : AgreementEvent()
}
