/*
 * Root of the network-layer exceptions; cause returns the wrapped exception, or null when none was
 * given.
 */
package ru.sysavik.cosmetic.base.network

import ru.sysavik.cosmetic.base.data.DataLayerException

/**
 * Базовый класс исключения слоя сети
 */
sealed class NetworkLayerException(override val exception: Exception?) : DataLayerException(exception) {
    override val cause: Throwable?
        get() = exception
}
