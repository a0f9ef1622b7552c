/*
 * Moshi model carrying attempt_id, phone and code as required strings under those snake_case keys.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class AuthOtpRequestRemote(
  @Json(name = "attempt_id") val attemptId: String,
  @Json(name = "phone") val phone: String,
  @Json(name = "code") val code: String,
)
