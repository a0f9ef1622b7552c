package io.super_.cart

/** The main screen's data: the banners block, a carousel's products and the brands block. */
interface MainScreenRepository {

    suspend fun loadDetails(): HomeBlock.BannersBlock

    suspend fun loadList(category: ListCategory, order: SortOrder): List<Product>

    suspend fun loadSummary(): HomeBlock.BrandsBlock
}
