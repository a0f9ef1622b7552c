package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException
import ru.sysavik.cosmetic.feature.profile.domain.ProfileApiDomainException

/**
 * Every API error of the profile endpoints is a ProfileApiDomainException.
 */
class ProfileDispatcher : ApiExceptionMapper() {

    override fun toNetworkDomainException(apiException: ApiException): DomainException =
        ProfileApiDomainException(apiException)
}
