package io.super_.cart

import retrofit2.http.Body
import retrofit2.http.POST
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.checkout.data.model.CheckoutFinishOrderRemote
import ru.sysavik.cosmetic.feature.checkout.data.model.CheckoutFinishOrderRequestRemote

internal interface CheckoutApi {

    /**
     * Turns the cart into an order. payment_url is set when the order still has to be paid by card.
     */
    @POST("v1/checkout/finish")
    suspend fun finishOrder(
        @Body request: CheckoutFinishOrderRequestRemote
    ): DataModelRemote<CheckoutFinishOrderRemote>
}
