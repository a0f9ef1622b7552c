/*
 * Runs a product search through the repository and wraps the outcome in Either. Cancellation is
 * rethrown at once. Any other exception is rethrown only if shouldRethrow says so, and otherwise
 * is returned as Left, wrapped when needed.
 */
package io.super_.cart

import java.util.concurrent.CancellationException
import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * Простой интерактор для работы с search.
 */
class SearchInteractor(
  private val repository: ResponseFetcher,
) {

    suspend fun searchProducts(
        searchString: String,
        pagination: Pagination,
    ): Either<DomainException, Page<Product>> {
        val result: Either<Exception, Page<Product>> = try {
            Either.Right(
                repository.fetchResponse(
                    searchString,
                    pagination,
                )
            )
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of becoming a Left.
            // kotlinx.coroutines' CancellationException is this same Java type.
            if (e is CancellationException) {
                throw e
            }
            Either.Left(e)
        }
        return when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> {
                val exception = result.value
                if (shouldRethrow(exception)) {
                    throw exception
                }
                // For example, an IOException becomes Left(GeneralException(IOException)), while a
                // DomainException is passed through unchanged.
                Either.Left(
                    if (exception is DomainException) {
                        exception
                    } else {
                        DomainException.Common.GeneralException(exception)
                    }
                )
            }
            // Either is a Java class that Kotlin does not see as sealed.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
