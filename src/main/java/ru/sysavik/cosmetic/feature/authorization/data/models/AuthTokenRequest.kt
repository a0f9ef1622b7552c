/*
 * Moshi model wrapping one required sysavik_id_code string as sysavikIdCode.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class AuthTokenRequest(
  @Json(name = "sysavik_id_code") val sysavikIdCode: String
)
