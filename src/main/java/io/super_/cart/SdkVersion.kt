package io.super_.cart

/**
 * Both bounds are nullable, so either may be missing from the JSON "min"/"max" keys.
 */
data class SdkVersion(
        @SerializedName("min") val minVersion: Int?,
        @SerializedName("max") val maxVersion: Int?
)
