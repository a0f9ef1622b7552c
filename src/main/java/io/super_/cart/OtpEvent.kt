package io.super_.cart

/** The code screen's own progress: the resend timer and the results of its requests. */
sealed class OtpEvent : Event {

    class TimerTick(@JvmField val secondsLeft: Long) : OtpEvent()

    object TimerExpired : OtpEvent()

    object VerificationStarted : OtpEvent()

    object ResendStarted : OtpEvent()

    /** The code was accepted; when the phone had an account, its tokens are stored already. */
    class VerificationSucceeded(@JvmField val result: OtpVerificationResult) : OtpEvent()

    /** A new code was sent for a new attempt. */
    class CodeResent(@JvmField val otpRequest: OtpInfo) : OtpEvent()
}
