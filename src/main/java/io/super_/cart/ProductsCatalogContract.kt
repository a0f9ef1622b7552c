package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** What a paged products screen shows: the loader, its content, an error or the empty screen. */
enum class BaseStatus { LOADING, CONTENT, ERROR, EMPTY }

/** The products catalogue's state: what it shows, its zero screen, the products, the subcategory chips and the title. */
data class ProductsCatalogState(
    val status: BaseStatus,
    val zeroScreen: ZeroScreenViewState?,
    val products: List<ListItem>,
    val filters: List<Category>,
    val title: String?,
)

/** The user's actions on the products catalogue. */
sealed class CatalogUiEvent : Event {
    /** Back to the previous screen. */
    object Back : CatalogUiEvent()

    /** Load the products again after a failed first page. */
    object Retry : CatalogUiEvent()

    /** Load the next page of products. */
    object Refresh : CatalogUiEvent()

    /** The toolbar's action: the search screen. */
    object Filters : CatalogUiEvent()

    /** A subcategory chip: the products of that category. */
    data class Category(val category: io.super_.cart.Category) : CatalogUiEvent()
}

/** Steps of loading the products: started, the first page, a further page, or an empty first page. */
sealed class ProductsCatalogInternalEvent : Event {
    object Loading : ProductsCatalogInternalEvent()

    data class Loaded(val items: List<ListItem>, val filters: List<Category>, val title: String?) :
        ProductsCatalogInternalEvent()

    data class Refreshed(val items: List<ListItem>) : ProductsCatalogInternalEvent()

    /** The first page is empty; [message] is the title the server gave the list. */
    data class Failed(val message: String?) : ProductsCatalogInternalEvent()
}

/** The products catalogue's failures. */
sealed class CatalogErrorEvent : ErrorEvent {
    /** The first page could not be loaded. */
    data class Failed(override val error: DomainException) : CatalogErrorEvent()
}
