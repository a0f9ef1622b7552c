package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** The activity view model's own events. */
sealed class MainEvent : Event {
    data class OnCartErrorHappened(val error: DomainException) : MainEvent()
}
