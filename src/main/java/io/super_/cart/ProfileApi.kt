package io.super_.cart

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.profile.data.model.ProfileRemote
import ru.sysavik.cosmetic.feature.profile.data.model.UpdateProfileRequestRemote

interface ProfileApi {

    @GET("v1/profile")
    suspend fun getProfile(): DataModelRemote<ProfileRemote>

    /**
     * Only the fields present in the body change; null fields are left out by Moshi.
     */
    @PATCH("v1/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequestRemote): DataModelRemote<ProfileRemote>

    /**
     * token is the whole header value ("Bearer <access token>"), read before the session is cleared.
     */
    @DELETE("v1/profile")
    suspend fun deleteProfile(@Header("Authorization") token: String)
}
