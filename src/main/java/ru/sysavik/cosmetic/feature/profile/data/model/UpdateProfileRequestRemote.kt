/*
 * Request body for a profile update in which every field is optional and defaults to null, so a
 * caller can set only the fields it wants to change.
 */
package ru.sysavik.cosmetic.feature.profile.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateProfileRequestRemote(
  @Json(name = "email")
  val email: String? = null,
  @Json(name = "first_name")
  val firstName: String? = null,
  @Json(name = "last_name")
  val lastName: String? = null,
  @Json(name = "birthday")
  val birthday: String? = null,
  @Json(name = "advertising_subscription")
  val isNotificationEnabled: Boolean? = null,
)
