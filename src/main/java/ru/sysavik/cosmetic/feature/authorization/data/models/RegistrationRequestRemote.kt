/*
 * Registration request whose properties map to snake_case JSON keys. Email is the only nullable
 * field, and the model is a plain class rather than a data class.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegistrationRequestRemote(
    @Json(name = "birthday") val birthday: String,
    @Json(name = "email") val email: String?,
    @Json(name = "first_name") val name: String,
    @Json(name = "sysavik_id_code") val sysavikIdCode: String,
    @Json(name = "advertising_subscription") val isAdsAgreementSelected: Boolean
)
