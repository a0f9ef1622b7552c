package io.super_.cart

/**
 * The annotation targets the backing field and maps inAppId to the "inappid" key.
 */
data class InAppHandleRequest(@field:JsonKey(value = "inappid") val inAppId: String)
