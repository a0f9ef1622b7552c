/*
 * Gson-mapped in-app item: an id plus nullable SDK version, targeting and form sections, with a
 * toString listing all four.
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

data class InAppDto(
  @SerializedName("id")
  val id: String,
  @SerializedName("sdkVersion")
  val sdkVersion: SdkVersion?,
  @SerializedName("targeting")
  val targeting: Targeting?,
  @SerializedName("form")
  val form: Form?
) {
  override fun toString(): String = "InAppDto(id=$id, sdkVersion=$sdkVersion, targeting=$targeting, form=$form)"
}
