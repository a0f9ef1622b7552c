package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * The login flow and the auth state for the screens; failures come back as DomainException results.
 */
class AuthorizationInteractor(val authorizationRepository: AuthorizationRepository) {

    /** The stored auth state, read anew on each call. */
    fun state(): AuthStatus = authorizationRepository.getAuthStatus()

    /** Exchanges the refresh token for new tokens, which replace the stored ones. */
    suspend fun refresh(): Result<DomainException, AuthStatus.Authorized> =
        domainResult { authorizationRepository.refreshToken() }

    /** Sends a new code, as the resend button of the code screen does. */
    suspend fun requestOtp(phone: String): Result<DomainException, OtpInfo> =
        domainResult { authorizationRepository.requestOtp(phone) }

    suspend fun verifyOtp(request: OtpRequest): Result<DomainException, OtpVerificationResult> =
        domainResult { authorizationRepository.verifyOtp(request) }

    /** Logs a registered user in with the id code of the verified attempt; the tokens are stored. */
    suspend fun getToken(idCode: String): Result<DomainException, AuthTokens> =
        domainResult { authorizationRepository.getToken(idCode) }

    /** Creates the account of a new user; the tokens it gets are stored. */
    suspend fun registerUser(request: RegistrationRequest): Result<DomainException, AuthTokens> =
        domainResult { authorizationRepository.registerUser(request) }

    fun logout(scope: CoroutineScope) = authorizationRepository.logout(scope)
}

/**
 * Runs [block]; what it throws becomes a Failure, wrapped in GeneralException unless it is a
 * DomainException. Exceptions matched by shouldRethrow (cancellation among them) are thrown.
 */
internal inline fun <T> domainResult(block: () -> T): Result<DomainException, T> = try {
    Result.Success(block())
} catch (exception: Exception) {
    if (shouldRethrow(exception)) throw exception
    Result.Failure(exception as? DomainException ?: DomainException.Common.GeneralException(exception))
}
