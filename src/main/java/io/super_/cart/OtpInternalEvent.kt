package io.super_.cart

/** Results of the phone screen's code request. */
sealed class OtpInternalEvent : Event {

    /** The code request has started. */
    object Idle : OtpInternalEvent()

    /** The code was sent; the code screen opens for this attempt. */
    class NavigateToOtp(@JvmField val authOtpInfo: OtpInfo) : OtpInternalEvent()
}
