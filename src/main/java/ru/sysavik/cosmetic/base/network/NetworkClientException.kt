package ru.sysavik.cosmetic.base.network

import java.io.IOException

/**
 * Базовый класс ошибок для клиентских исключений
 */
sealed class NetworkClientException(exception: Exception?) : NetworkLayerException(exception) {
    /**
     * Неклассифицированная сетевая ошибка. Причина в [NetworkLayerException.exception].
     */
    class UnclassifiedNetworkException internal constructor(exception: Exception?) : NetworkClientException(
        exception)

    /**
     * Интернет недоступен.
     */
    class NoInternetException internal constructor(override val exception: IOException) : NetworkClientException(exception) {
        /**
         * NoInternetException always carries a non-null IOException as its cause.
         */
        override val cause: Throwable?
            get() = exception
    }
}
