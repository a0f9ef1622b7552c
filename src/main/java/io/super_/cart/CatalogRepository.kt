package io.super_.cart

/** The catalogue: the category tree and the products of a category or a brand, page by page. */
interface CatalogRepository {

    suspend fun loadAllItems(): List<Category>

    suspend fun getChildCategories(param: Int): List<Category>

    suspend fun getProductsCatalog(param: Int, args: Pagination): ProductList

    suspend fun getBrandProducts(param: Int, args: Pagination): ProductList
}
