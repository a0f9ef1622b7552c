/*
 * Base for data-layer errors that expose the wrapped exception as both exception and cause; either
 * may be null.
 */
package ru.sysavik.cosmetic.base.data

import ru.sysavik.cosmetic.base.architecture.BaseException

abstract class DataLayerException(
    override val exception: kotlin.Exception?
) : BaseException(exception) {

    override val cause: Throwable?
        get() = exception
}
