package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * All three fields are required when reading and always written.
 */
@f41(generateAdapter = true)
class AuthOtpRequestRemote(
  @y31(name = "attempt_id") val attemptId: String,
  @y31(name = "phone") val phone: String,
  @y31(name = "code") val code: String,
)
