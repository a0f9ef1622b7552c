/*
 * Mapping failure used when a parsed errors array has no first entry. It keeps the status code and
 * has a fixed message.
 */
package ru.sysavik.cosmetic.base.network

import io.super_.cart.HttpStatus.ErrorStatus

/**
 * Массив ошибок пуст
 */
internal class ApiErrorsEmptyArrayException(val httpCode: ErrorStatus) : ApiErrorMappingException(null) {
    override val message: String
        get() = "Неверный формат ошибки."
}
