/*
 * Turns a failed okhttp Response into one of three ApiException subclasses, chosen by the kind of
 * status code. fromResponse reads and parses the body, and extractFirstError picks the first error
 * entry. The status kind then decides the subclass. A body that is null, cannot be parsed or has
 * an empty array does not throw to the caller; it only leaves the backend fields null.
 * Cancellation is the one exception that escapes.
 */
package ru.sysavik.cosmetic.base.network

import io.super_.cart.ClientErrorStatus
import io.super_.cart.Either
import io.super_.cart.ErrorMessage
import io.super_.cart.HttpStatus.ErrorStatus
import io.super_.cart.MarkerInterface
import io.super_.cart.MoshiHolder
import io.super_.cart.NetworkErrorUtilsKt
import io.super_.cart.ServerErrorStatus
import io.super_.cart.UnknownHttpErrorCode
import ru.sysavik.cosmetic.base.network.ApiErrorRemoteResponse.ApiErrorRemote
import java.util.concurrent.CancellationException
import okhttp3.Response

/**
 * Базовый класс ошибок API.
 */
sealed class ApiException(exception: Exception?) : NetworkLayerException(exception), MarkerInterface {
    /**
     * Each subclass narrows this to its own status kind.
     */
    abstract val httpCode: ErrorStatus
    /**
     * Null whenever no error entry could be taken from the body.
     */
    abstract val backendErrorCode: String?
    abstract val errorMessage: ErrorMessage?
    abstract val meta: Any?

    class ServerError internal constructor(
        exception: Exception?,
        override val httpCode: ServerErrorStatus,
        remoteResponse: ApiErrorRemote?,
        rawResponse: Response
    ) : ApiException(exception) {
        // Each subclass copies the same three fields from the first error entry, or leaves them
        // null when there is none.
        override val backendErrorCode: String? = remoteResponse?.backendErrorCode
        // A non-null backend message is wrapped as ErrorMessage.Text.
        override val errorMessage: ErrorMessage? = remoteResponse?.message?.let {
            ErrorMessage.Text(it)
        }
        override val meta: Any? = remoteResponse?.meta
    }

    class ClientError internal constructor(
        exception: Exception?,
        override val httpCode: ClientErrorStatus,
        remoteResponse: ApiErrorRemote?,
        rawResponse: Response
    ) : ApiException(exception) {
        override val backendErrorCode: String? = remoteResponse?.backendErrorCode
        override val errorMessage: ErrorMessage? = remoteResponse?.message?.let {
            ErrorMessage.Text(it)
        }
        override val meta: Any? = remoteResponse?.meta
    }

    class UnknownHttpError internal constructor(
        exception: Exception?,
        override val httpCode: UnknownHttpErrorCode,
        remoteResponse: ApiErrorRemote?,
        rawResponse: Response
    ) : ApiException(exception) {
        override val backendErrorCode: String? = remoteResponse?.backendErrorCode
        override val errorMessage: ErrorMessage? = remoteResponse?.message?.let {
            ErrorMessage.Text(it)
        }
        override val meta: Any? = remoteResponse?.meta
    }

    /**
     * backendErrorCode is placed inside quotes, so a missing value prints as 'null'.
     */
    override fun toString(): String = "ApiException(httpCode=$httpCode, backendErrorCode='$backendErrorCode', " +
            "errorMessage=$errorMessage, meta=$meta)"

    /**
     * Companion object для [ApiException]
     */
    companion object Factory {
        /**
         * Пытается распарсить тело ответа [response] и взять из массива ошибок первый [ApiErrorRemote].
         * Если тело пустое, не распарсилось или массив ошибок пуст, ошибка собирается без данных бэка.
         *
         * Возвращает [ApiException] в одной из имплементаций в зависимости от http-кода.
         */
        fun fromResponse(response: Response): ApiException {
            // This status decides the subclass chosen in the final when.
            val httpCode: ErrorStatus = ErrorStatus.code(response.code())
            // Every failure while reading or parsing the body becomes a Left value instead of
            // being thrown.
            val errorResponseEither: Either<Exception, ApiErrorRemoteResponse> = try {
                val moshi = MoshiHolder.moshi
                val bodyHttpCode = ErrorStatus.code(response.code())
                // A null body is thrown and then caught just below, becoming a Left
                // UnexpectedEmptyErrorBodyException.
                val body = response.body() ?: throw UnexpectedEmptyErrorBodyException(bodyHttpCode)
                Either.Right(NetworkErrorUtilsKt.parseErrorResponse(body, bodyHttpCode, moshi))
            } catch (error: Exception) {
                // Cancellation is rethrown so that it keeps propagating instead of turning into an
                // ordinary Left.
                if (error is CancellationException) throw error
                Either.Left(error)
            }
            // A parsed body goes on to the first-entry extraction, while a failure keeps its
            // exception as a Left.
            val hasRemoteResponse: Either<*, *> = when (errorResponseEither) {
                is Either.Right<*, *> -> extractFirstError(
                    errorResponseEither.value as ApiErrorRemoteResponse,
                    httpCode
                )
                else -> Either.Left<Exception, ApiErrorRemote>((errorResponseEither as Either.Left<*, *>).value as Exception)
            }
            // Only the right side is read, cast to a nullable ApiErrorRemote. Any Left exception
            // is dropped here and reaches no branch below.
            val remoteResponse = hasRemoteResponse.right as ApiErrorRemote?
            // This when covers all three ErrorStatus kinds (the resolver gives no other, so the
            // last branch is UnknownHttpErrorCode). exception is always null here, so cause is null.
            return when (httpCode) {
                is ServerErrorStatus -> ServerError(
                    exception = null,
                    httpCode = httpCode,
                    remoteResponse = remoteResponse,
                    rawResponse = response
                )
                is ClientErrorStatus -> ClientError(
                    exception = null,
                    httpCode = httpCode,
                    remoteResponse = remoteResponse,
                    rawResponse = response
                )
                else -> UnknownHttpError(
                    exception = null,
                    httpCode = httpCode as UnknownHttpErrorCode,
                    remoteResponse = remoteResponse,
                    rawResponse = response
                )
            }
        }

        /**
         * Извлечь первую ошибку из массива ошибок [ApiErrorRemoteResponse.errors].
         *
         * Возвращает [ApiErrorsEmptyArrayException], если массив оказался пуст
         */
        private fun extractFirstError(
            response: ApiErrorRemoteResponse,
            httpCode: ErrorStatus
        ): Either<*, *> {
            // first() throws NoSuchElementException on an empty list, which is caught below.
            val firstErrorEither: Either<Exception, ApiErrorRemote> = try {
                Either.Right(response.errors.first())
            } catch (error: Exception) {
                // Here too cancellation escapes rather than being mapped.
                if (error is CancellationException) throw error
                Either.Left(error)
            }
            // A body with errors [A, B] yields Right(A). A body with [] yields
            // Left(ApiErrorsEmptyArrayException) with the same httpCode.
            return when (firstErrorEither) {
                is Either.Right<*, *> -> Either.Right<Exception, ApiErrorRemote>(firstErrorEither.value as ApiErrorRemote)
                else -> Either.Left<Exception, ApiErrorRemote>(ApiErrorsEmptyArrayException(httpCode))
            }
        }
    }
}
