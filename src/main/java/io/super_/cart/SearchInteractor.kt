package io.super_.cart

import java.util.concurrent.CancellationException
import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * Простой интерактор для работы с search.
 */
internal class SearchInteractor(
  private val repository: ResponseFetcher,
) {

    suspend fun searchProducts(
        searchString: String,
        pagination: Pagination,
    ): Result<DomainException, Page<Product>> {
        // Only Exception is caught; an Error propagates unchanged.
        val result: Result<Exception, Page<Product>> = try {
            Result.Success(
                repository.fetchResponse(
                    searchString = searchString,
                    pagination = pagination,
                )
            )
        } catch (e: Exception) {
            // Rethrown so cancelling the caller's coroutine is not turned into an error result.
            if (e is CancellationException) {
                throw e
            }
            Result.Error(e)
        }
        return when (result) {
            is Result.Success -> Result.Success(result.value)
            is Result.Error -> {
                val exception = result.error
                // Throwables this check flags propagate instead of becoming a result.
                if (isUnexpectedThrowable(exception)) {
                    throw exception
                }
                // Callers only ever see DomainException: a DomainException passes through and any
                // other exception is wrapped in GeneralException.
                Result.Error(
                    if (exception is DomainException) {
                        exception
                    } else {
                        DomainException.Common.GeneralException(exception)
                    }
                )
            }
        }
    }
}
