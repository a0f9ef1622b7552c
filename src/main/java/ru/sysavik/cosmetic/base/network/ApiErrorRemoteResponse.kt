/*
 * Moshi model of an error body shaped like {"errors":[{"code":..,"message":..,"meta":..}]}. Code
 * and message are required strings, and meta may be any JSON value or null.
 */
package ru.sysavik.cosmetic.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Модель для возвращаемой ошибки с форматом массива ошибок,
 * используется в [ru.sysavik.cosmetic.base.network.ApiException]
 */
@JsonClass(generateAdapter = true)
internal class ApiErrorRemoteResponse(
    @Json(name = "errors") val errors: List<ApiErrorRemote>
) {
    @JsonClass(generateAdapter = true)
    internal class ApiErrorRemote(
        @Json(name = "code") val backendErrorCode: String,
        @Json(name = "message") val message: String,
        @Json(name = "meta") val meta: Any?
    )
}
