/*
 * Its GenericError case exposes the wrapped domain exception as the ErrorEvent's error, so
 * handlers read a single Throwable.
 */
package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** The root screen's errors. */
sealed class Ui : ErrorEvent {
    data class GenericError(val exception: DomainException) : Ui() {
        override val error: Throwable get() = exception
    }
}
