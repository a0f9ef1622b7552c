package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * The phone screen's step of the login: sends the one-time code to the phone.
 */
class OtpInteractor(private val authorizationRepository: AuthorizationRepository) {

    suspend fun requestOtp(phone: String): Result<DomainException, OtpInfo> =
        domainResult { authorizationRepository.requestOtp(phone) }
}
