package io.super_.cart

/** Places orders on the backend. */
interface CheckoutRepository {

    /** Turns the user's cart into an order delivered by [delivery]; [comment] goes to the courier. */
    suspend fun finishOrder(delivery: AddressWithTariff, comment: String): CheckoutFinishOrder
}

/** @see CheckoutRepository */
internal class CheckoutRepositoryImpl(
    private val api: CheckoutApi,
    private val mapper: CheckoutMapper,
) : CheckoutRepository {

    private val exceptionMapper = DomainExceptionMapper(2)

    override suspend fun finishOrder(delivery: AddressWithTariff, comment: String): CheckoutFinishOrder {
        val request = mapper { toRequest(delivery, comment) }
        val result = executeNetworkCall(exceptionMapper) { api.finishOrder(request) }
        return mapper { toDomain(result.model) }
    }
}
