/*
 * Gson model of the in-app configuration, with the "inapps" list possibly null.
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

internal data class InAppConfigResponse(
    @SerializedName("inapps")
    val inApps: List<InAppDto>?,
)
