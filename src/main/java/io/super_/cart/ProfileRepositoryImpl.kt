/*
 * Keeps the user profile in a cache and reads through to the profile API. Reads return the cached
 * profile unless none exists or a server refresh is forced. Every successful network response is
 * mapped and saved back to the cache. Deletion marks the user as unauthorized at once. It then
 * clears the cache and calls the API in a background coroutine whose exceptions go to a no-op
 * handler.
 */
package io.super_.cart

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.feature.profile.data.model.UpdateProfileRequestRemote
import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

internal class ProfileRepositoryImpl(
    private val api: ProfileApi,
    private val mapper: ProfileMapper,
    private val profileCache: ProfileCache,
    private val applicationSettings: AppSettings,
) : ProfileRepository {

    private val dispatcher = ProfileDispatcher()

    override suspend fun getProfile(forceRefreshFromServer: Boolean): Profile {
        return getOrLoadProfile(forceRefreshFromServer)
    }

    override suspend fun isNotificationEnabled(): Boolean {
        // The flag comes from isAdsAgreementSelected of the cached or loaded profile, so no server
        // call is made when a profile is already cached.
        return getOrLoadProfile().isAdsAgreementSelected
    }

    override suspend fun setNotificationEnabled(enable: Boolean): Boolean {
        val remote =
            executeNetworkCall(dispatcher) {
                api.updateProfile(UpdateProfileRequestRemote(isNotificationEnabled = enable))
            }

        // The result is the flag from the mapped server response, not the enable argument.
        return mapper { map(remote.model) }.also { profile ->
            profileCache.saveProfile(profile)
        }.isAdsAgreementSelected
    }

    override fun refreshProfileInfo(coroutineScope: CoroutineScope) {
        // This runs in the caller's scope. A failed load goes to SilentExceptionHandler, and the
        // cache keeps its previous profile because saving happens only after success.
        coroutineScope.launch(SilentExceptionHandler()) {
            getOrLoadProfile(forceFromServer = true)
        }
    }

    override fun deleteProfile(coroutineScope: CoroutineScope) {
        when (val authState = applicationSettings.getAuthStatus()) {
            is AuthStatus.Authorized -> {
                // The token is captured before the status is cleared because the background
                // request still needs it after the app treats the user as signed out.
                val token = authState.accessToken

                applicationSettings.setAuthStatus(AuthStatus.Unauthorized)

                coroutineScope.launch(SilentExceptionHandler()) {
                    // The cache is cleared before the network call, so a failed deletion request
                    // still leaves no cached profile.
                    profileCache.clear()

                    executeNetworkCall(dispatcher) {
                        api.deleteProfile(token = NetworkErrorUtilsKt.bearerToken(token))
                    }
                }
            }

            is AuthStatus.Unauthorized -> {
                Log.d("ProfileRepository", "Нельзя удалить аккаунт для неавторизованного пользователя")
            }
        }
    }

    override suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        email: String?,
        birthday: String?,
        isNotificationEnabled: Boolean?
    ): Profile {
        val remote =
            executeNetworkCall(dispatcher) {
                api.updateProfile(
                    UpdateProfileRequestRemote(
                        email,
                        firstName,
                        lastName,
                        birthday,
                        isNotificationEnabled,
                    )
                )
            }

        return mapper { map(remote.model) }.also { profile ->
            profileCache.saveProfile(profile)
        }
    }

    /**
     * forceFromServer defaults to false. For example, getOrLoadProfile() with a profile in the
     * cache returns it without a network call.
     */
    private suspend fun getOrLoadProfile(forceFromServer: Boolean = false): Profile {
        val cachedProfile = profileCache.getProfile()

        if (cachedProfile != null && !forceFromServer) {
            return cachedProfile
        }

        val remote =
            executeNetworkCall(dispatcher) {
                api.getProfile()
            }

        return mapper { map(remote.model) }.also {
            profileCache.saveProfile(it)
        }
    }

    // Swallows failures of the background account deletion.
    private class SilentExceptionHandler :
        AbstractCoroutineContextElement(
            CoroutineExceptionHandler,
        ),
        CoroutineExceptionHandler {
        /**
         * Both refreshProfileInfo and deleteProfile install this handler on the coroutines they
         * launch.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) = Unit
    }
}
