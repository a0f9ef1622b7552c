/*
 * Mapping failure that holds the status code and a fixed message saying the error information is
 * missing.
 */
package ru.sysavik.cosmetic.base.network

import io.super_.cart.HttpStatus.ErrorStatus

internal class UnexpectedNoResponseException(val httpCode: ErrorStatus) : ApiErrorMappingException(null) {
    override val message: String
        get() = "Отсутствует информация об ошибке"
}
