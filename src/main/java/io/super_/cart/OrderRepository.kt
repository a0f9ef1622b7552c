package io.super_.cart

/** The user's orders on the backend. */
interface OrderRepository {

    suspend fun getOrders(): List<Order>

    suspend fun getOrderDetails(idOrder: Int): OrderDetails
}
