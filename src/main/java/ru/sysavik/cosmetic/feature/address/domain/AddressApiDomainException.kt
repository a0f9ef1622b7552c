/*
 * Carries an address API failure into the domain layer as one of two sealed cases, not-found or
 * general, each keeping its ApiException as cause.
 */
package ru.sysavik.cosmetic.feature.address.domain

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException

sealed class AddressApiDomainException(
    override val cause: ApiException
) : DomainException(cause) {

    class AddressNotFound(override val cause: ApiException) : AddressApiDomainException(cause)
    class General(override val cause: ApiException) : AddressApiDomainException(cause)

    companion object
}
