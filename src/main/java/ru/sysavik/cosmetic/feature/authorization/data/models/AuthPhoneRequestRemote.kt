/*
 * Moshi model wrapping a single required phone string under the phone key.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class AuthPhoneRequestRemote(
  @Json(name = "phone") val phone: String,
)
