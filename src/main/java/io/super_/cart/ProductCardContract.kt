package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** What the user does on the product card. */
sealed class ProductCardNavigationEvent : Event {
    /** Leaves the card. */
    object Back : ProductCardNavigationEvent()

    /** Loads the card again after a failure. */
    object Retry : ProductCardNavigationEvent()
}

/** Steps of the product card's load. */
sealed class ProductCardInternalEvent : Event {
    object Loading : ProductCardInternalEvent()

    data class Loaded(val product: ProductCard) : ProductCardInternalEvent()
}

/** Failures of the product card. */
sealed class ProductCardErrorEvent : ErrorEvent {
    /** The card could not be loaded. */
    data class LoadingFailed(override val error: DomainException) : ProductCardErrorEvent()
}
