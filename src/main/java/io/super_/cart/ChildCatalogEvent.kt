package io.super_.cart

/** The user's actions on the child catalogue: back, search, a category tap and retry after an error. */
sealed class ChildCatalogEvent : Event {
    object BackClicked : ChildCatalogEvent()
    object ActionClicked : ChildCatalogEvent()
    data class CategoryClicked(val category: Category) : ChildCatalogEvent()
    object RetryClicked : ChildCatalogEvent()
}
