/*
 * Declares a Retrofit suspend endpoint that fetches a list of banners.
 */
package io.super_.cart

import retrofit2.http.GET

import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BannerRemote

interface BannerApi {
    @GET("v1/banners.json")
    suspend fun fetchBanners(): DataListRemote<BannerRemote>
}
