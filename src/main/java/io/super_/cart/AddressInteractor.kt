/*
 * Turns the repository's address-suggestion and tariff lookups into a Result typed with
 * DomainException, so exceptions do not escape to callers. Each method first catches the
 * repository call into an intermediate Result<Exception, ...>, rethrowing CancellationException at
 * once. It then maps a Failure: a throwable for which shouldRethrow is true is thrown, and any
 * other one becomes a DomainException.
 */
package io.super_.cart

import java.util.concurrent.CancellationException
import ru.sysavik.cosmetic.base.domain.DomainException

class AddressInteractor constructor(private val repository: AddressRepository) {

    /**
     * Returns the suggestions unchanged on success. On failure, a DomainException passes through
     * as is, and any other exception is wrapped in GeneralException, so callers only handle domain
     * errors.
     */
    suspend fun getAddressSuggests(query: String): Result<DomainException, List<AddressSuggest>> {
        val result: Result<Exception, List<AddressSuggest>> = try {
            val suggests = repository.getAddressSuggests(address = query)
            Result.Success(suggests)
        } catch (exception: Exception) {
            // четко разделяем отмену, которую нельзя глотать, и все другие исключения
            if (exception is CancellationException) throw exception
            Result.Failure(exception)
        }
        return when (result) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> {
                val throwable = result.value
                // Failures that shouldRethrow reports are rethrown, so cancellation
                // propagates instead of becoming a Failure.
                if (shouldRethrow(throwable)) throw throwable
                val exception = (throwable as? DomainException) ?: DomainException.Common.GeneralException(throwable)
                Result.Failure(exception)
            }
        }
    }

    /**
     * Same catch-then-map path as getAddressSuggests, applied to the tariff lookup for the given
     * address.
     */
    suspend fun getTariffs(address: Address): Result<DomainException, List<Tariff>> {
        val result: Result<Exception, List<Tariff>> = try {
            val tariffs = repository.getTariffs(address = address)
            Result.Success(tariffs)
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            Result.Failure(exception)
        }
        return when (result) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> {
                val throwable = result.value
                if (shouldRethrow(throwable)) throw throwable
                val exception = (throwable as? DomainException) ?: DomainException.Common.GeneralException(throwable)
                Result.Failure(exception)
            }
        }
    }
}
