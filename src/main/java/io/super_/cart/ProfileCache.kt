/*
 * Routes every profile read, save and clear made through this class through one shared mutex, so
 * these calls to the settings store never overlap.
 */
package io.super_.cart

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

class ProfileCache(
    private val applicationSettings: AppSettings
) {

    /**
     * Mutex is not reentrant, so these methods must not call one another while holding it.
     */
    private val mutex = Mutex()

    suspend fun getProfile(): Profile? = mutex.withLock {
        applicationSettings.getProfile()
    }

    suspend fun saveProfile(profile: Profile) = mutex.withLock {
        applicationSettings.saveProfile(profile)
    }

    suspend fun clear() = mutex.withLock {
        applicationSettings.saveProfile(null)
    }
}
