package io.super_.cart

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.cart.data.models.CartRemote
import ru.sysavik.cosmetic.feature.cart.data.models.ChangeCartRequestRemote
import ru.sysavik.cosmetic.feature.cart.data.models.PromocodeApplyingRequestRemote

interface CartApi {

    @GET("v1/cart")
    suspend fun getCart(): DataModelRemote<CartRemote>

    /**
     * Each item sets the new quantity of its offer; quantity 0 takes the offer out of the cart.
     */
    @PATCH("v1/cart/items")
    suspend fun changeCart(@Body request: ChangeCartRequestRemote): DataModelRemote<CartRemote>

    @POST("v1/cart/promocode")
    suspend fun applyPromocode(@Body request: PromocodeApplyingRequestRemote): DataModelRemote<CartRemote>

    /**
     * The caller sends a body with a null code; DELETE needs hasBody to carry it.
     */
    @HTTP(method = "DELETE", path = "v1/cart/promocode", hasBody = true)
    suspend fun removePromocode(@Body request: PromocodeApplyingRequestRemote): DataModelRemote<CartRemote>
}
