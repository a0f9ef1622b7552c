package io.super_.cart

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthOtpInfoRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthOtpRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthOtpVerificationResultRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthPhoneRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthTokenRefreshRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthTokenRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthTokenRequest
import ru.sysavik.cosmetic.feature.authorization.data.models.LogoutRequestRemote
import ru.sysavik.cosmetic.feature.authorization.data.models.RegistrationRequestRemote

interface AuthorizationApi {

    /**
     * Sends a new one-time code to the phone; the answer names the attempt that the code belongs to.
     */
    @POST("v1/auth/otp")
    suspend fun requestOtp(@Body request: AuthPhoneRequestRemote): DataModelRemote<AuthOtpInfoRemote>

    /**
     * Checks the code of an attempt. A known phone gets is_registered = true; either way the answer
     * carries the id code that getToken or register take next.
     */
    @POST("v1/auth/otp:verify")
    suspend fun verifyOtp(
        @Body request: AuthOtpRequestRemote
    ): DataModelRemote<AuthOtpVerificationResultRemote>

    @POST("v1/auth/token")
    suspend fun getToken(@Body request: AuthTokenRequest): DataModelRemote<AuthTokenRemote>

    @POST("v1/auth/register")
    suspend fun register(@Body request: RegistrationRequestRemote): DataModelRemote<AuthTokenRemote>

    /**
     * TokenAuthenticator recognises this path and never tries to refresh after it fails.
     */
    @POST("v1/auth/refresh")
    suspend fun refreshToken(
        @Body request: AuthTokenRefreshRequestRemote
    ): DataModelRemote<AuthTokenRemote>

    /**
     * The token is passed by the caller, because the stored auth status is cleared before the call.
     */
    @POST("v1/auth/logout")
    suspend fun logout(
        @Header("Authorization") bearerAuth: String,
        @Body request: LogoutRequestRemote
    )
}
