package io.super_.cart

import java.time.LocalDate
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.profile.data.model.ProfileRemote
import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

/**
 * Maps the backend's profile to the domain one; a failure inside [invoke] becomes a MappingException.
 */
class ProfileMapper {

    operator fun <T> invoke(block: ProfileMapper.() -> T): T = try {
        block()
    } catch (exception: Exception) {
        throw DomainException.Common.MappingException(exception)
    }

    /** The birthday comes as an ISO date ("1990-05-17"); no subscription flag means not subscribed. */
    fun map(remote: ProfileRemote): Profile = Profile(
        firstName = remote.firstName,
        lastName = remote.lastName,
        phone = remote.phone,
        dateOfBirth = remote.birthday?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) },
        email = remote.email,
        isAdsAgreementSelected = remote.isAdsAgreementSelected ?: false,
        sysavikId = remote.sysavikId,
    )
}
