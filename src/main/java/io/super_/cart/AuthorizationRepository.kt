package io.super_.cart

import kotlinx.coroutines.CoroutineScope

/**
 * Login by phone and one-time code, registration, the stored tokens, their refresh and logout.
 */
interface AuthorizationRepository {

    /** Signs the user out at once and tells the backend in [scope]. */
    fun logout(scope: CoroutineScope)

    suspend fun registerUser(request: RegistrationRequest): AuthTokens

    suspend fun verifyOtp(request: OtpRequest): OtpVerificationResult

    suspend fun refreshToken(): AuthStatus.Authorized

    suspend fun getToken(idCode: String): AuthTokens

    /** Signs the user out locally, without a backend call, after the tokens could not be refreshed. */
    fun logoutWhenRefreshFailed()

    suspend fun requestOtp(phone: String): OtpInfo

    fun getAuthStatus(): AuthStatus
}
