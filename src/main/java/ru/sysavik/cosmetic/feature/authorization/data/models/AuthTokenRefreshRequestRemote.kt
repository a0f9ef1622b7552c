package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Data class, so equality and copy work on refreshToken.
 */
@f41(generateAdapter = true)
data class AuthTokenRefreshRequestRemote(
  @y31(name = "refresh_token") val refreshToken: String,
)
