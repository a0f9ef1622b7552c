package io.super_.cart

import java.util.concurrent.CancellationException

import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * UseCase позволяющий получить полную информацию о продукте.
 *
 * @property repository Репозиторий для получения данных [ProductCard].
 *
 * @constructor Создает экземпляр [ProductCardUseCase].
 */
class ProductCardUseCase(private val repository: ProductCardRepository) {

    /**
     * Метод позволяющий получить полную информацию о продукте.
     *
     * @param serverId Идентификатор получаемого продукта.
     *
     * @return [Either], содержащий информацию о продукте, [ProductCard], в случае успешного получения данных.
     * В противном случае [Either], содержащий [DomainException].
     */
    suspend fun getProductCard(serverId: ServerId): Either<DomainException, ProductCard> {
        // Only Exception is caught; other Throwables propagate unchanged.
        val result: Either<Exception, ProductCard> = try {
            Either.Right(repository.getProductCard(serverId))
        } catch (e: Exception) {
            // Cancellation has to keep propagating so the coroutine really stops; wrapping it into
            // Left would report it as an ordinary failure.
            if (e is CancellationException) throw e
            Either.Left(e)
        }
        return when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> {
                val error = result.value
                // Errors accepted by shouldRethrow leave the call as exceptions; all others are
                // returned as Left.
                if (shouldRethrow(error)) throw error
                // Non-domain errors are wrapped into a general domain error
                Either.Left(error as? DomainException ?: DomainException.Common.GeneralException(error))
            }
            // Either is a Java class that Kotlin does not see as sealed.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
