package io.super_.cart

/** Steps of loading the categories: started, loaded, or loaded but empty. */
sealed class CatalogInternalEvent : Event {
    object Loading : CatalogInternalEvent()
    data class CategoriesLoaded(val categories: List<Category>) : CatalogInternalEvent()
    object Empty : CatalogInternalEvent()
}
