/*
 * Single-field request model whose refreshToken maps to the JSON key refresh_token.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequestRemote(
    @Json(name = "refresh_token") val refreshToken: String,
)
