package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Data class, so two results with equal fields compare equal.
 */
@f41(generateAdapter = true)
data class AuthOtpVerificationResultRemote(
  @y31(name = "is_registered") val isRegistered: Boolean,
  @y31(name = "sysavik_id_code") val sysavikIdCode: String
)
