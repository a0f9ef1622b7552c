/*
 * Base for failures while mapping a server error body, exposing the wrapped exception as cause.
 */
package ru.sysavik.cosmetic.base.network

/**
 * Exception server error mapping'а
 */
sealed class ApiErrorMappingException(override val exception: Exception?) : NetworkLayerException(exception) {
    override val cause: Throwable?
        get() = exception
}
