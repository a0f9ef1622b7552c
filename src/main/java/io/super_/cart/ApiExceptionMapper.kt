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
     * Runs [block] and maps the exception it returns or throws to a [DomainException].
     */
    open fun mapException(block: () -> Exception): Exception {
        // The block may either return or throw an exception, and both paths go through the same
        // mapping below.
        var exception: Exception = try {
            block.invoke()
        } catch (e: Exception) {
            e
        }
        // Network-layer errors are checked first. API errors go to the overridable
        // toNetworkDomainException, client errors become NetworkException, and any other network-layer
        // error becomes GeneralException. A DomainException is returned unchanged.
        if (exception is NetworkLayerException) {
            exception = if (exception is ApiException) {
                toNetworkDomainException(exception)
            } else if (exception is NetworkClientException) {
                DomainException.Common.NetworkException(exception)
            } else {
                DomainException.Common.GeneralException(exception)
            }
        } else if (exception !is DomainException) {
            exception = DomainException.Common.GeneralException(exception)
        }
        return exception
    }

    /**
     * By default every API error maps to NetworkException. Subclasses can override this to tell
     * API errors apart.
     */
    open fun toNetworkDomainException(exception: ApiException): DomainException {
        return DomainException.Common.NetworkException(exception)
    }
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
        throw dispatcher.mapException { exception.toNetworkLayerException() }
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
