package io.super_.cart

import java.io.Serializable

/** A sent one-time code: the attempt it belongs to and when a new code may be requested. */
data class OtpInfo(val attemptId: String, val otpCodeRetryDate: String) : Serializable
