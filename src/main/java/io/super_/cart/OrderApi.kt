/*
 * Retrofit suspend endpoints for the orders: the whole list, and one order's details, whose id
 * goes into the path; both answers come in wrapper models.
 */
package io.super_.cart

import retrofit2.http.GET
import retrofit2.http.Path
import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.order.data.model.OrderDetailsRemote
import ru.sysavik.cosmetic.feature.order.data.model.OrderRemote

interface OrderApi {

    @GET("v1/orders")
    suspend fun getOrders(): DataListRemote<OrderRemote>

    @GET("v1/orders/{id}")
    suspend fun getOrderDetails(@Path("id") id: Int): DataModelRemote<OrderDetailsRemote>
}
