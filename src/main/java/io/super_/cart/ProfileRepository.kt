package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

/**
 * The user's profile: read from the cache or the backend, edited, deleted.
 */
interface ProfileRepository {

    suspend fun getProfile(forceRefreshFromServer: Boolean): Profile

    suspend fun isNotificationEnabled(): Boolean

    suspend fun setNotificationEnabled(enable: Boolean): Boolean

    /** Reloads the profile from the backend into the cache in [coroutineScope]; a failure is dropped. */
    fun refreshProfileInfo(coroutineScope: CoroutineScope)

    /** Signs the user out at once and deletes the account on the backend in [coroutineScope]. */
    fun deleteProfile(coroutineScope: CoroutineScope)

    suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        email: String?,
        birthday: String?,
        isNotificationEnabled: Boolean?
    ): Profile
}
