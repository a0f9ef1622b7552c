/*
 * Moshi model for the attempt_id and retry_after JSON fields, both required strings; the retry
 * date stays unparsed text.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class AuthOtpInfoRemote(
  @Json(name = "attempt_id") val attemptId: String,
  @Json(name = "retry_after") val otpCodeRetryDate: String,
)
