package io.super_.cart

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

class ProfileInteractor(
    val repository: ProfileRepository
) {

    suspend fun getProfile(required: Boolean): Result<DomainException, Profile> {
        return runSuspendCatching {
            repository.getProfile(required)
        }.mapFailure { it.toDomainException() }
    }

    suspend fun getNotificationStatus(): Result<DomainException, Boolean> {
        return runSuspendCatching {
            repository.isNotificationEnabled()
        }.mapFailure { it.toDomainException() }
    }

    suspend fun setNotificationEnabled(enable: Boolean): Result<DomainException, Boolean> {
        return runSuspendCatching {
            repository.setNotificationEnabled(enable)
        }.mapFailure { it.toDomainException() }
    }

    /**
     * consentData is passed to the repository as isNotificationEnabled, and a null in any field is
     * forwarded unchanged.
     */
    suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        email: String?,
        birthDate: String?,
        consentData: Boolean?
    ): Result<DomainException, Profile> {
        return runSuspendCatching {
            repository.updateProfile(
                firstName = firstName,
                lastName = lastName,
                email = email,
                birthday = birthDate,
                isNotificationEnabled = consentData
            )
        }.mapFailure { it.toDomainException() }
    }

    /** Deletes the account: the session ends at once, the server call runs in [scope]. */
    fun deleteProfile(scope: CoroutineScope) = repository.deleteProfile(scope)

    /**
     * The helper is inline, so block may call the caller's suspend functions; only Exception
     * subclasses are caught, so Errors propagate.
     */
    private inline fun <T> runSuspendCatching(block: () -> T): Result<Exception, T> {
        return try {
            Result.Success(block())
        } catch (e: Exception) {
            // Cancellation has to reach the calling coroutine instead of becoming a failure
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }
    }

    private inline fun <T> Result<Exception, T>.mapFailure(
        transform: (Exception) -> DomainException
    ): Result<DomainException, T> {
        return when (this) {
            is Result.Success -> Result.Success(value)
            is Result.Failure -> Result.Failure(transform(value))
        }
    }

    private fun Exception.toDomainException(): DomainException {
        // Exceptions that shouldRethrow matches leave the interactor instead of becoming a
        // Failure.
        if (shouldRethrow(this)) {
            throw this
        }
        // An existing DomainException passes through as is; any other exception, such as an
        // IOException, is wrapped in GeneralException.
        return this as? DomainException ?: DomainException.Common.GeneralException(this)
    }
}
