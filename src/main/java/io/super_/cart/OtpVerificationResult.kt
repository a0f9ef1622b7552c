package io.super_.cart

/** Whether the phone already has an account, and the id code that getToken or registration take next. */
data class OtpVerificationResult(val isAlreadyRegistered: Boolean, val idCode: String)
