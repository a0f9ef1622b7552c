package io.super_.cart

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.authorization.domain.AuthorizationApiDomainException

/**
 * The login screens' failures: a wrong code and too many attempts get their own text; any other
 * exception uses the base mapping.
 */
class AuthErrorMapper : UiErrorBuilder() {

    override fun toUiError(domainException: DomainException): UiError = when (domainException) {
        is AuthorizationApiDomainException.InvalidOtpCode ->
            UiError(domainException, R.string.authorization_otp_invalid_code_error, null, null)
        is AuthorizationApiDomainException.OtpTooManyRequests ->
            UiError(domainException, R.string.authorization_otp_too_many_requests_error, null, null)
        else -> super.toUiError(domainException)
    }
}
