package io.super_.cart

import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.FilterRequest
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductsRequest
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BannerRemote
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote

/**
 * Production implementation of [MainScreenRepository].
 *
 * Each API call is wrapped in [executeNetworkCall] and its result is mapped through the matching mapper.
 */
internal class MainScreenRepositoryImpl(
    private val api: CatalogApi,
    private val brandMapper: BrandMapper,
    private val productMapper: ProductMapper,
    private val mainScreenMapper: MainScreenMapper,
    private val bannerApi: BannerApi,
) : MainScreenRepository {

    private val callExecutor = ApiExceptionMapper()

    override suspend fun loadSummary(): HomeBlock.BrandsBlock {
        // An empty brand list yields an empty block rather than an error, and brands keep the
        // order the server sent.
        val result: DataListRemote<BrandRemote> = executeNetworkCall(callExecutor) {
            api.loadBrands()
        }
        return brandMapper {
            result.list.map { brand ->
                Brand(brand.id, brand.name, brand.imageUrl)
            }.let(HomeBlock::BrandsBlock)
        }
    }

    override suspend fun loadDetails(): HomeBlock.BannersBlock {
        // Banners come from bannerApi rather than the catalog api, though both calls go through
        // the same callExecutor.
        val remote: DataListRemote<BannerRemote> = executeNetworkCall(callExecutor) {
            bannerApi.fetchBanners()
        }
        return mainScreenMapper {
            remote.list.map { banner ->
                Banner(
                    imageUrl = banner.imageUrl,
                    categoryId = banner.categoryId,
                    categoryName = banner.categoryName,
                )
            }.let(HomeBlock::BannersBlock)
        }
    }

    override suspend fun loadList(
        category: ListCategory,
        order: SortOrder,
    ): List<Product> {
        val remote: DataListRemote<ProductRemote> = executeNetworkCall(callExecutor) {
            // Only the carousel name fills the filter. Every other filter field and the second
            // request argument stay null, and the sort order is sent as a one-element list.
            api.searchProducts(
                ProductsRequest(
                    FilterRequest(null, category.value, null, null),
                    null,
                    listOf(order.apiValue),
                )
            )
        }
        return productMapper {
            // Results keep the server's order, and nothing is filtered or deduplicated here.
            remote.list.map { product -> product.toProduct() }
        }
    }
}
