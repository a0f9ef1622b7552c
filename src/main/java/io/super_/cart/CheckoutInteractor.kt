package io.super_.cart

import java.util.concurrent.CancellationException
import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * The checkout's domain: loads the screen model and places the order, after which the cart (emptied
 * by the server) is refreshed. Failures come back as Either.Left; any that is not a DomainException
 * is wrapped as GeneralException.
 */
class CheckoutInteractor(
    private val useCase: CheckoutUseCase,
    private val validator: CheckoutValidator,
    private val repository: CheckoutRepository,
    private val cartProcessor: CartProcessor,
) {

    suspend fun loadScreenModel(): Either<DomainException, CheckoutScreen> = call { useCase.loadScreenModel() }

    suspend fun finishOrder(addressWithTariff: AddressWithTariff, comment: String): Either<DomainException, CheckoutFinishOrder> =
        call {
            validator.validate(addressWithTariff.address)
            repository.finishOrder(addressWithTariff, comment).also { cartProcessor.refreshCart() }
        }

    private suspend fun <T> call(block: suspend () -> T): Either<DomainException, T> = try {
        Either.Right(block())
    } catch (exception: Exception) {
        if (exception is CancellationException || shouldRethrow(exception)) throw exception
        Either.Left((exception as? DomainException) ?: DomainException.Common.GeneralException(exception))
    }
}
