/*
 * Holds an optional id list that Gson maps to the JSON key "ids".
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

internal data class SegmentationDataRequest(
    @SerializedName("ids") val ids: IdList?
)
