package io.super_.cart

/** What the user does on the code screen. */
sealed class OtpUiEvent : Event {

    /** The typed code changed; [isComplete] once all its digits are there. */
    data class CodeChanged(@JvmField val code: String, @JvmField val isComplete: Boolean) : OtpUiEvent()

    object BackClicked : OtpUiEvent()

    object CloseClicked : OtpUiEvent()

    object ResendClicked : OtpUiEvent()
}
