/*
 * Data class mapping a required refreshToken string to the refresh_token JSON key.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class AuthTokenRefreshRequestRemote(
  @Json(name = "refresh_token") val refreshToken: String,
)
