package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** The search screen's state: its [status], the typed [query], the found products and the zero screen. */
data class SearchState(
    val status: Status,
    val query: String,
    val items: List<ListItem>,
    val zeroScreenViewState: ZeroScreenViewState?,
) {
    enum class Status { Content, Loading, Empty, Error }
}

/** One-off effects of the search screen. */
sealed class SearchEffect {
    /** The query was cleared: the field empties. */
    class Cleared : SearchEffect()
}

/** What the user does on the search screen. */
sealed class SearchUiEvent : Event {
    object Back : SearchUiEvent()
    object ClearQuery : SearchUiEvent()
    object Retry : SearchUiEvent()
    object LoadMore : SearchUiEvent()
    object Submit : SearchUiEvent()
    data class QueryChanged(val value: String) : SearchUiEvent()
}

/** Steps of a search. */
sealed class SearchInternalEvent : Event {
    data class ProductsLoaded(val items: List<ListItem>) : SearchInternalEvent()

    /** Resets the screen to the query [message] with no products. */
    data class Error(val message: String) : SearchInternalEvent()
    object EmptyResult : SearchInternalEvent()
    object Cleared : SearchInternalEvent()
}

/** Failures of the search. */
sealed class SearchErrorEvent : ErrorEvent {
    data class Failed(val exception: DomainException) : SearchErrorEvent() {
        override val error: Throwable get() = exception
    }
}
