/*
 * Gson-serialized visit payload: an IANA time zone and an endpoint id, plus an optional source and
 * request URL, both null by default.
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

data class TrackVisitData(
    @SerializedName("ianaTimeZone")
    val ianaTimeZone: String,
    @SerializedName("endpointId")
    val endpointId: String,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("requestUrl")
    val requestUrl: String? = null
)
