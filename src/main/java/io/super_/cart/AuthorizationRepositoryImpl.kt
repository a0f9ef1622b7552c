/*
 * Keeps the app's stored authentication status in step with a remote authorization API. Each
 * network method builds a request inside mapper.map, calls the API through executeNetworkCall with
 * the shared dispatcher, and maps the response the same way. Registration, token fetch and refresh
 * store the returned tokens as Authorized through saveAuthStatus. verifyOtp returns a registration
 * flag and an id code, and getToken takes an id code. Both logout paths switch the status to
 * Unauthorized at once and then clear the profile cache in a coroutine. Calling either one while
 * unauthorized only reports an exception.
 */
package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.logger.CrashReporter
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthOtpRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthPhoneRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthTokenRefreshRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthTokenRequest
import ru.sysavik.cosmetic.feature.authorization.data.models.LogoutRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.RegistrationRequestRemote
import ru.sysavik.cosmetic.feature.authorization.domain.CantLogoutUnauthorizedUser
import ru.sysavik.cosmetic.feature.authorization.domain.CantRefreshUnauthorizedUserToken

class AuthorizationRepositoryImpl(
    private val api: AuthorizationApi,
    private val mapper: AuthMapper,
    private val applicationSettings: AppSettings,
    private val profileCache: ProfileCache
) : AuthorizationRepository {
    /**
     * One mapper instance is passed as the dispatcher to every executeNetworkCall in this class.
     */
    private val dispatcher = DomainExceptionMapper(1)

    override fun logout(scope: CoroutineScope) {
        when (val status: AuthStatus = applicationSettings.getAuthStatus()) {
            is AuthStatus.Authorized -> {
                // The tokens are copied into locals before the status is overwritten, because the
                // launched request still needs them after the settings say Unauthorized.
                val accessToken: String = status.accessToken
                val refreshToken: String = status.refreshToken
                // The status changes before any network work, so the user is logged out locally
                // even if the server request later fails.
                applicationSettings.setAuthStatus(status = AuthStatus.Unauthorized)

                // Exceptions from the cache clear or the API call go to LogoutCompletionHandler.
                // The cache is cleared before the request is sent.
                scope.launch(LogoutCompletionHandler()) {
                    profileCache.clear()
                    executeNetworkCall(dispatcher = dispatcher) {
                        api.logout(
                            bearerAuth = accessToken,
                            request = LogoutRequestRemote(refreshToken = refreshToken)
                        )
                    }
                }
            }
            is AuthStatus.Unauthorized -> {
                // Logging out an unauthorized user changes no state; the attempt is only reported.
                CrashReporter.INSTANCE.logException(CantLogoutUnauthorizedUser())
            }
        }
    }

    override suspend fun registerUser(request: RegistrationRequest): AuthTokens {
        val remoteRequest = mapper.map {
            RegistrationRequestRemote(
                birthday = request.birthday,
                email = request.email?.ifBlank {
                    null
                },
                name = request.firstName,
                sysavikIdCode = request.idCode,
                isAdsAgreementSelected = request.isAdsAgreementSelected
            )
        }
        val remote = executeNetworkCall(dispatcher = dispatcher) {
            api.register(request = remoteRequest)
        }
        val result = mapper.map {
            remote.model.toAuthTokens()
        }
        // The tokens are stored as Authorized before they are returned, so getAuthStatus reflects
        // the registration at once.
        saveAuthStatus(result)
        return result
    }

    override suspend fun verifyOtp(request: OtpRequest): OtpVerificationResult {
        val remoteRequest = mapper.map {
            AuthOtpRequestRemote(
                attemptId = request.attemptId,
                phone = request.phone,
                code = request.code
            )
        }
        val remote = executeNetworkCall(dispatcher = dispatcher) {
            api.verifyOtp(request = remoteRequest)
        }

        // Only the registration flag and the id code are taken from the response.
        return mapper.map {
            OtpVerificationResult(
                isAlreadyRegistered = remote.model.isRegistered,
                idCode = remote.model.sysavikIdCode
            )
        }
    }

    override suspend fun refreshToken(): AuthStatus.Authorized {
        // The stored refresh token is used. The new pair replaces the stored status, and that
        // Authorized value becomes the return value.
        return when (val status: AuthStatus = applicationSettings.getAuthStatus()) {
            is AuthStatus.Authorized -> {
                val remote = executeNetworkCall(dispatcher = dispatcher) {
                    api.refreshToken(
                        request = AuthTokenRefreshRequestRemote(refreshToken = status.refreshToken)
                    )
                }
                mapper.map {
                    remote.model.toAuthTokens()
                }.let {
                    saveAuthStatus(tokens = it)
                }
            }
            is AuthStatus.Unauthorized -> {
                // With no stored tokens there is nothing to refresh from, so the caller gets an
                // exception instead of a status.
                throw CantRefreshUnauthorizedUserToken()
            }
        }
    }

    override suspend fun getToken(idCode: String): AuthTokens {
        val remote = executeNetworkCall(dispatcher = dispatcher) {
            api.getToken(
                request = AuthTokenRequest(sysavikIdCode = idCode)
            )
        }
        val result = mapper.map { remote.model.toAuthTokens() }
        saveAuthStatus(tokens = result)
        return result
    }

    /**
     * This is the only place the class writes an Authorized status. It returns the status so
     * refreshToken can pass it straight back.
     */
    private fun saveAuthStatus(tokens: AuthTokens): AuthStatus.Authorized {
        val status: AuthStatus.Authorized = AuthStatus.Authorized(
            accessToken = tokens.accessToken,
            refreshToken = tokens.refreshToken
        )
        applicationSettings.setAuthStatus(status = status)
        return status
    }

    override fun logoutWhenRefreshFailed() {
        when (applicationSettings.getAuthStatus()) {
            is AuthStatus.Authorized -> {
                // Unlike logout, this path sends no server request. Only the local status and the
                // profile cache are reset, the cache in a new MainScope.
                applicationSettings.setAuthStatus(status = AuthStatus.Unauthorized)
                MainScope().launch {
                    profileCache.clear()
                }
            }
            is AuthStatus.Unauthorized -> {
                CrashReporter.INSTANCE.logException(CantLogoutUnauthorizedUser())
            }
        }
    }

    override suspend fun requestOtp(phone: String): OtpInfo {
        val remote = executeNetworkCall(dispatcher = dispatcher) {
            api.requestOtp(request = AuthPhoneRequestRemote(phone = phone))
        }

        return mapper.map {
            mapOtpInfo(
                input = OtpInfoValidator(remote.model)
            )
        }
    }

    override fun getAuthStatus(): AuthStatus {
        return applicationSettings.getAuthStatus()
    }
}
