/*
 * Request body with one in-app id that Gson writes under the key "inappid".
 */
package io.super_.cart

import com.google.gson.annotations.SerializedName

data class InAppHandleRequest(@field:SerializedName(value = "inappid") val inAppId: String)
