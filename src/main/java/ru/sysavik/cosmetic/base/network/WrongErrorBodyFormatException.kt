/*
 * Mapping failure for an error body that could not be parsed. It keeps the parse exception as
 * cause, along with the status code.
 */
package ru.sysavik.cosmetic.base.network

import io.super_.cart.HttpStatus.ErrorStatus

/**
 * Формат ошибки не удалось распарсить
 */
internal class WrongErrorBodyFormatException(
    e: Exception?,
    val httpCode: ErrorStatus,
    body: String
) : ApiErrorMappingException(e) {
    override val message: String
        get() = "Неверный формат ошибки"
}
