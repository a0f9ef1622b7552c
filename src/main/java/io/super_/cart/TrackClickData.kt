package io.super_.cart

/**
 * messageUniqueKey is required, while buttonUniqueKey may be null.
 */
data class TrackClickData(
    @fj2(value = "messageUniqueKey") val messageUniqueKey: String,
    @fj2(value = "buttonUniqueKey") val buttonUniqueKey: String?,
)
