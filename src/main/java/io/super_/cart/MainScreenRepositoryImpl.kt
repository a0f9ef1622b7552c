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

    private val callExecutor = CallExecutor()

    override suspend fun getBrandsBlock(): ScreenBlock.BrandsBlock {
        // An empty brand list yields an empty block rather than an error, and brands keep the
        // order the server sent.
        val result: DataListRemote<BrandRemote> = executeNetworkCall(callExecutor) {
            api.loadBrands()
        }
        return brandMapper {
            result.list.map { brand ->
                Brand(
                    id = brand.id,
                    name = brand.name,
                    imageUrl = brand.imageUrl,
                )
            }.let(ScreenBlock::BrandsBlock)
        }
    }

    override suspend fun getBannersBlock(): ScreenBlock.BannersBlock {
        // Banners come from bannerApi rather than the catalog api, though both calls go through
        // the same callExecutor.
        val remote: DataListRemote<BannerRemote> = executeNetworkCall(callExecutor) {
            bannerApi.fetchBanners()
        }
        return mainScreenMapper {
            remote.list.map { banner ->
                BannerItem(
                    imageUrl = banner.imageUrl,
                    categoryId = banner.categoryId,
                    categoryName = banner.categoryName,
                )
            }.let(ScreenBlock::BannersBlock)
        }
    }

    override suspend fun getCarouselProducts(
        query: SearchQuery,
        sortOrder: SortOrder,
    ): List<Product> {
        val remote: DataListRemote<ProductRemote> = executeNetworkCall(callExecutor) {
            // Only the query text fills the filter. Every other filter field and the second
            // request argument stay null, and the sort order is sent as a one-element list.
            api.searchProducts(
                ProductsRequest(
                    FilterRequest(null, query.value, null, null),
                    null,
                    listOf(sortOrder.apiValue),
                )
            )
        }
        return productMapper {
            // Results keep the server's order, and nothing is filtered or deduplicated here.
            remote.list.map { product -> toProduct(product) }
        }
    }
}
