/*
 * Runs catalog repository calls and returns their failures as Either.Left instead of throwing
 * them. All four methods have the same shape: a result is wrapped in Either.Right, a
 * DomainException is returned as it is, and any other exception is wrapped in GeneralException.
 * Cancellation, and errors for which shouldRethrow is true, still reach the caller.
 */
package io.super_.cart

import java.util.concurrent.CancellationException
import ru.sysavik.cosmetic.base.domain.DomainException

class CatalogInteractor(private val repository: CatalogRepository) {

    suspend fun getAllCategories(): Either<DomainException, List<Category>> {
        return try {
            Either.Right(repository.loadAllItems())
        } catch (e: Exception) {
            // Cancellation has to escape so the calling coroutine still stops; catching it would
            // turn it into an ordinary Left.
            if (e is CancellationException || shouldRethrow(e)) {
                throw e
            }
            // Example: an IOException from the repository becomes Left(GeneralException(e)), while
            // a DomainException comes back unchanged.
            Either.Left(e as? DomainException ?: DomainException.Common.GeneralException(e))
        }
    }

    suspend fun getBrandProducts(
        categoryId: Int,
        pagination: Pagination
    ): Either<DomainException, ProductList> {
        return try {
            Either.Right(repository.getBrandProducts(categoryId, pagination))
        } catch (e: Exception) {
            if (e is CancellationException || shouldRethrow(e)) {
                throw e
            }
            Either.Left(e as? DomainException ?: DomainException.Common.GeneralException(e))
        }
    }

    suspend fun getChildCategories(categoryId: Int): Either<DomainException, List<Category>> {
        return try {
            Either.Right(repository.getChildCategories(categoryId))
        } catch (e: Exception) {
            if (e is CancellationException || shouldRethrow(e)) {
                throw e
            }
            Either.Left(e as? DomainException ?: DomainException.Common.GeneralException(e))
        }
    }

    suspend fun getProductsCatalog(
        categoryId: Int,
        pagination: Pagination
    ): Either<DomainException, ProductList> {
        return try {
            Either.Right(repository.getProductsCatalog(categoryId, pagination))
        } catch (e: Exception) {
            if (e is CancellationException || shouldRethrow(e)) {
                throw e
            }
            Either.Left(e as? DomainException ?: DomainException.Common.GeneralException(e))
        }
    }
}
