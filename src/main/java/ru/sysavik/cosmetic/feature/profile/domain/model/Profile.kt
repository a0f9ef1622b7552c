/*
 * Domain profile in which phone, sysavikId and the ads flag are required, and the birthday is held
 * as a LocalDate instead of a string.
 */
package ru.sysavik.cosmetic.feature.profile.domain.model

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Profile(
  val firstName: String?,
  val lastName: String?,
  val phone: String,
  val dateOfBirth: LocalDate?,
  val email: String?,
  val isAdsAgreementSelected: Boolean,
  val sysavikId: String,
)
