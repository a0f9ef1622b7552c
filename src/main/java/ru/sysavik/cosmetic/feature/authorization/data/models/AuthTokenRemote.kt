package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Both tokens are required; neither may be null or absent.
 */
@f41(generateAdapter = true)
class AuthTokenRemote(
  @y31(name = "access_token") val accessToken: String,
  @y31(name = "refresh_token") val refreshToken: String,
)
