package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Carries only the code; the field is required and non-null.
 */
@f41(generateAdapter = true)
class AuthTokenRequest(
  @y31(name = "sysavik_id_code") val sysavikIdCode: String
)
