/*
 * Gson model of an SDK version range; a missing bound stays null.
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

data class SdkVersion(
        @SerializedName("min") val minVersion: Int?,
        @SerializedName("max") val maxVersion: Int?
)
