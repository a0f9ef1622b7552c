package io.super_.cart

sealed class ImageContent {

    data class SimpleImage(
        @field:JsonKey("\$type") val type: String?,
        @field:JsonKey("imageUrl") val imageUrl: String?,
        @field:JsonKey("redirectUrl") val redirectUrl: String?,
        @field:JsonKey("intentPayload") val intentPayload: String?,
    ) : ImageContent()
}
