package io.super_.cart

import java.util.concurrent.CancellationException
import ru.sysavik.cosmetic.base.domain.DomainException

/** The user's orders for the screens: failures come back as DomainException results. */
class OrderInteractor(private val repository: OrderRepository) {

    /** The orders split into current ones (first) and finished ones (second), each in the server's order. */
    suspend fun getOrders(): Result<DomainException, Pair<List<Order>, List<Order>>> = runCatchingDomain {
        repository.getOrders().partition { !it.orderStatus.isFinished }
    }

    suspend fun getOrderDetails(orderId: Int): Result<DomainException, OrderDetails> = runCatchingDomain {
        repository.getOrderDetails(orderId)
    }

    private inline fun <T> runCatchingDomain(block: () -> T): Result<DomainException, T> = try {
        Result.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: DomainException) {
        Result.Failure(e)
    } catch (e: Exception) {
        Result.Failure(DomainException.Common.GeneralException(e))
    }
}
