/*
 * A Retrofit service for the address endpoints: suggestions take the typed text as a query
 * parameter, and tariffs take a request object as the body.
 */
package io.super_.cart

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.feature.address.data.model.AddressSuggestRemote
import ru.sysavik.cosmetic.feature.address.data.model.TariffRemote
import ru.sysavik.cosmetic.feature.address.data.model.TariffRequestRemote

internal interface AddressApi {

    /**
     * address is the text typed so far.
     */
    @GET("v1/address/suggests")
    suspend fun getAddressSuggests(@Query("address") address: String): DataListRemote<AddressSuggestRemote>

    /**
     * Being suspend functions, both calls throw HttpException on a non-2xx answer.
     */
    @POST("v1/address/tariffs")
    suspend fun getTariffs(@Body request: TariffRequestRemote): DataListRemote<TariffRemote>
}
