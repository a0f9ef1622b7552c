package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** A promocode the server did not apply. */
sealed class PromocodeEvent : ErrorEvent {
    data class Apply(override val error: DomainException) : PromocodeEvent()
}
