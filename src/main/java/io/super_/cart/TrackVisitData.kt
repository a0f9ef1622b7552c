package io.super_.cart

/**
 * Only ianaTimeZone and endpointId are required; source and requestUrl default to null.
 */
data class TrackVisitData(
    @fj2("ianaTimeZone")
    val ianaTimeZone: String,
    @fj2("endpointId")
    val endpointId: String,
    @fj2("source")
    val source: String? = null,
    @fj2("requestUrl")
    val requestUrl: String? = null
)
