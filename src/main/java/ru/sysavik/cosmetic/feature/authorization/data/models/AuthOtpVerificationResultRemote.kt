/*
 * Data class with a required is_registered flag and a sysavik_id_code string, giving value
 * equality over both fields.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class AuthOtpVerificationResultRemote(
  @Json(name = "is_registered") val isRegistered: Boolean,
  @Json(name = "sysavik_id_code") val sysavikIdCode: String
)
