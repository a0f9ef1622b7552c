/*
 * Gson-serialisable pair of a message key and a nullable button key, with JSON names fixed by
 * SerializedName.
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

data class TrackClickData(
    @SerializedName(value = "messageUniqueKey") val messageUniqueKey: String,
    @SerializedName(value = "buttonUniqueKey") val buttonUniqueKey: String?,
)
