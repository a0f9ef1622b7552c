package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Both fields are required; retry_after stays a raw string here.
 */
@f41(generateAdapter = true)
class AuthOtpInfoRemote(
  @y31(name = "attempt_id") val attemptId: String,
  @y31(name = "retry_after") val otpCodeRetryDate: String,
)
