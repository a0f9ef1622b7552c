package io.super_.cart

/** The catalogue screen's state: what it shows, its categories and the zero screen for errors or no content. */
data class CatalogViewState(
    val state: CatalogState,
    val categories: List<Category>,
    val zeroScreenViewState: ZeroScreenViewState?,
) {
    val isLoading: Boolean get() = state == CatalogState.Loading

    /** The zero screen shows for an error and for an empty catalogue. */
    val isEmpty: Boolean get() = state == CatalogState.Error || state == CatalogState.Empty
}
