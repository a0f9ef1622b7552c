package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Single required field, sent as an object with one phone key.
 */
@f41(generateAdapter = true)
class AuthPhoneRequestRemote(
  @y31(name = "phone") val phone: String,
)
