/*
 * Sealed set of domain errors, each carrying the ApiException it came from. A when over the four
 * subclasses (AuthorizationError, InvalidOtpCode, OtpTooManyRequests, General) needs no else
 * branch.
 */
package ru.sysavik.cosmetic.feature.authorization.domain

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException

sealed class AuthorizationApiDomainException(override val cause: ApiException) :
    DomainException(cause) {

    class AuthorizationError(override val cause: ApiException) :
        AuthorizationApiDomainException(cause)

    class InvalidOtpCode(override val cause: ApiException) :
        AuthorizationApiDomainException(cause)

    class OtpTooManyRequests(override val cause: ApiException) :
        AuthorizationApiDomainException(cause)

    class General(override val cause: ApiException) : AuthorizationApiDomainException(cause)

    companion object
}
