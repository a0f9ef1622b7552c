package io.super_.cart

import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException
import ru.sysavik.cosmetic.base.network.NetworkClientException

/**
 * Builds the [UiError] a screen shows for a failure. Screens with errors of their own override
 * [toUiError]; everything else gets the general error with a retry action.
 */
open class UiErrorBuilder {

    /** A UiError passes as it is, a domain exception goes through [toUiError]. */
    fun build(throwable: Throwable): UiError = when (throwable) {
        is UiError -> throwable
        is DomainException -> toUiError(throwable)
        is Exception -> UiError.withRetryAction(throwable)
        else -> UiError.withRetryAction(RuntimeException(throwable))
    }

    /**
     * The general retryable error; a network-client or API failure is kept as the cause itself,
     * any other domain exception as it is.
     */
    open fun toUiError(domainException: DomainException): UiError {
        val networkCause = (domainException as? DomainException.Common.NetworkException)?.cause
        val cause = if (networkCause is NetworkClientException || networkCause is ApiException) {
            networkCause
        } else {
            domainException
        }
        return UiError.withRetryAction(cause)
    }
}
