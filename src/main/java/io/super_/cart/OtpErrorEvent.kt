package io.super_.cart

/** Failures of the login screens: the code request of the phone screen, and the code screen's checks. */
sealed class OtpErrorEvent(override val error: Throwable) : ErrorEvent {

    /** The phone screen could not get a code sent. */
    class Failure(@JvmField val throwable: Throwable) : OtpErrorEvent(throwable)

    /** The entered code was not accepted, or the login after it failed. */
    class VerificationFailed(throwable: Throwable) : OtpErrorEvent(throwable)

    /** A new code could not be sent. */
    class ResendFailed(throwable: Throwable) : OtpErrorEvent(throwable)
}
