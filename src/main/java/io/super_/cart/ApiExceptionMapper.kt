package io.super_.cart

import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException
import ru.sysavik.cosmetic.base.network.NetworkClientException
import ru.sysavik.cosmetic.base.network.NetworkLayerException

/**
 * Maps what a backend call threw to a DomainException; subclasses tell the API errors of their feature apart.
 */
open class ApiExceptionMapper {

    /**
     * API errors go to toNetworkDomainException, client errors become NetworkException, any other
     * network-layer error GeneralException; a DomainException is returned unchanged.
     */
    fun mapException(exception: Exception): DomainException = when (exception) {
        is ApiException -> toNetworkDomainException(exception)
        is NetworkClientException -> DomainException.Common.NetworkException(exception)
        is NetworkLayerException -> DomainException.Common.GeneralException(exception)
        is DomainException -> exception
        else -> DomainException.Common.GeneralException(exception)
    }

    /** By default every API error is a NetworkException. */
    open fun toNetworkDomainException(apiException: ApiException): DomainException =
        DomainException.Common.NetworkException(apiException)
}

/**
 * Runs a backend call and throws its failure as the DomainException that [dispatcher] maps it to:
 * an HTTP error answer becomes an ApiException built from its error body, an IOException NoInternetException.
 */
suspend fun <T> executeNetworkCall(dispatcher: ApiExceptionMapper, call: suspend () -> T): T {
    try {
        return call()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        throw dispatcher.mapException(exception.toNetworkLayerException())
    }
}

private fun Exception.toNetworkLayerException(): Exception = when (this) {
    is HttpException -> {
        // Retrofit keeps the error body apart from the raw response, whose own body is a placeholder.
        val response = response()
        val raw = response?.raw()
        if (response == null || raw == null) {
            NetworkClientException.UnclassifiedNetworkException(this)
        } else {
            ApiException.fromResponse(raw.newBuilder().body(response.errorBody()).build())
        }
    }
    is IOException -> NetworkClientException.NoInternetException(this)
    is NetworkLayerException, is DomainException -> this
    else -> NetworkClientException.UnclassifiedNetworkException(this)
}
