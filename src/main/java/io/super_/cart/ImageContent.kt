/*
 * Gson models image content; the simple variant maps the JSON "$type" key and the image, redirect
 * and payload fields, all nullable.
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

sealed class ImageContent {

    data class SimpleImage(
        @field:SerializedName("\$type") val type: String?,
        @field:SerializedName("imageUrl") val imageUrl: String?,
        @field:SerializedName("redirectUrl") val redirectUrl: String?,
        @field:SerializedName("intentPayload") val intentPayload: String?,
    ) : ImageContent()
}
