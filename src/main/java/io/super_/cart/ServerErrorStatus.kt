package io.super_.cart

/**
 * The 5xx statuses that HttpStatus.ErrorStatus resolves by code; other 5xx codes become UnknownHttpErrorCode.
 */
enum class ServerErrorStatus(@JvmField val code: Int) : HttpStatus.ErrorStatus {
    INTERNAL_SERVER_ERROR(500),
    NOT_IMPLEMENTED(501),
    BAD_GATEWAY(502),
    SERVICE_UNAVAILABLE(503),
    GATEWAY_TIMEOUT(504),
    HTTP_VERSION_NOT_SUPPORTED(505),
    NETWORK_AUTHENTICATION_REQUIRED(511),
}
