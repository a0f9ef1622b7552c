package io.super_.cart

/** The code the user entered for an attempt sent to [phone]. */
data class OtpRequest(val attemptId: String, val phone: String, val code: String)
