package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthTokenRemote

/**
 * Maps the backend's auth answers to domain models; a failure inside [map] becomes a MappingException.
 */
class AuthMapper {

    fun <T> map(block: AuthMapper.() -> T): T = try {
        block()
    } catch (exception: Exception) {
        throw DomainException.Common.MappingException(exception)
    }

    fun AuthTokenRemote.toAuthTokens(): AuthTokens = AuthTokens(accessToken, refreshToken)

    /** Runs the validating mapping [input] with this mapper as its scope. */
    fun mapOtpInfo(input: (AuthMapper) -> OtpInfo): OtpInfo = input(this)
}
