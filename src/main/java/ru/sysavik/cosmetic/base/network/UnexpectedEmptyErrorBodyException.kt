/*
 * Signals an error response with a null body. fromResponse throws it and immediately catches it as
 * a Left.
 */
package ru.sysavik.cosmetic.base.network

import io.super_.cart.HttpStatus.ErrorStatus

/**
 * Тело ошибки оказалось пустым
 */
internal class UnexpectedEmptyErrorBodyException(val httpCode: ErrorStatus) : ApiErrorMappingException(null) {
    override val message: String
        get() = "Тело ошибки не может пустым"
}
