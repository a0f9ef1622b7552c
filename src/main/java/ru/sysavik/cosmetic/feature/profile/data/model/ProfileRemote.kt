package ru.sysavik.cosmetic.feature.profile.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only phone and sysavikId are non-null; every other field may be absent or null in the JSON.
 */
@JsonClass(generateAdapter = true)
class ProfileRemote(
  @Json(name = "first_name")
  val firstName: String?,
  @Json(name = "last_name")
  val lastName: String?,
  @Json(name = "birthday")
  val birthday: String?,
  @Json(name = "email")
  val email: String?,
  @Json(name = "phone")
  val phone: String,
  @Json(name = "advertising_subscription")
  val isAdsAgreementSelected: Boolean?,
  @Json(name = "sysavik_id")
  val sysavikId: String
)
