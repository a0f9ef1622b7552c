package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.order.data.model.OrderDetailsRemote
import ru.sysavik.cosmetic.feature.order.data.model.OrderRemote

/**
 * Реализация репозитория заказов
 *
 * @property api [OrderApi]
 * @property mapper [OrderMapper]
 */
class OrderRepositoryImpl(val api: OrderApi, val mapper: OrderMapper) : OrderRepository {

    val callHandler = OrderDispatcher()

    /**
     * Получить детали конкретного заказа
     *
     * @param idOrder id заказа
     */
    override suspend fun getOrderDetails(idOrder: Int): OrderDetails {
        // A failed call does not reach the mapper. Here one mapping failure fails the whole
        // request, because there is no partial result to return.
        val remoteOrder: OrderDetailsRemote = executeNetworkCall(callHandler) {
            api.getOrderDetails(idOrder).model
        }
        return mapper {
            mapOrThrow(OrderDetailsMapper(remoteOrder))
        }
    }

    /**
     * Получить список заказов
     *
     * Заказы, которые не удалось преобразовать, пропускаются и логируются
     */
    override suspend fun getOrders(): List<Order> {
        val remoteOrders: List<OrderRemote> = executeNetworkCall(callHandler) {
            api.getOrders().list
        }
        return mapper {
            // A MappingException drops only that order and logs it, so one malformed order never
            // empties the list. Other exceptions still propagate.
            remoteOrders.mapNotNull { remote ->
                try {
                    mapOrThrow(OrderRemoteMapper(remote))
                } catch (e: DomainException.Common.MappingException) {
                    Logger2.FOREST.logError(e)
                    null
                }
            }
        }
    }
}
