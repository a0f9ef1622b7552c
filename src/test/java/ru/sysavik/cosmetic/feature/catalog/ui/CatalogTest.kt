/*
 * Tests the catalogue tree, the product lists of a category or a brand, and the product card. They
 * run on ScreenDriver against a backend started once for the class. That backend's seed has more
 * creams, so a category spans more than one page. Most tests open a deep link, tap texts and read
 * what the screen shows. Two tests skip the screen: one queries CatalogRepository from Koin
 * directly. The other drives ProductsCatalogViewModel over a fake repository that answers from a
 * list in order.
 */
package ru.sysavik.cosmetic.feature.catalog.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import io.super_.cart.Amount
import io.super_.cart.BaseStatus
import io.super_.cart.CatalogAnalytics
import io.super_.cart.CatalogInteractor
import io.super_.cart.CatalogRepository
import io.super_.cart.CatalogUiEvent
import io.super_.cart.Category
import io.super_.cart.OfferId
import io.super_.cart.Page
import io.super_.cart.Pagination
import io.super_.cart.PaginationItem
import io.super_.cart.Price
import io.super_.cart.Product
import io.super_.cart.ProductId
import io.super_.cart.ProductList
import io.super_.cart.ProductMapper
import io.super_.cart.ProductPresenter
import io.super_.cart.ProductRequest
import io.super_.cart.ProductsCatalogArgs
import io.super_.cart.ProductsCatalogViewModel
import io.super_.cart.ResultBundle
import io.super_.cart.Router
import io.super_.cart.ScreenArguments
import io.super_.cart.ServerId
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.ScreenDriver
import ru.sysavik.cosmetic.seedWithMoreCreams
import stubs.backend.StubBackend

/** Jobs 3 and 4: the catalogue tree, the products of a category or a brand, the product card. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest : ScreenDriver() {

    /**
     * Stops Koin so that the next test's activity can start a new context.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCatalogTabShowsTheTopCategoriesAndAParentOpensItsChildren() {
        open("catalog")
        waitFor { listOf("Уход за лицом", "Уход за волосами", "Макияж", "Тело").all(it::contains) }
        tap("Макияж")
        waitFor { listOf("Губы", "Глаза", "Тон").all(it::contains) }
        tap("Губы")
        waitFor { listOf("Помады", "Блески").all(it::contains) }
    }

    @Test
    fun whileTheBackendIsDownTheCatalogShowsTheErrorAndItsRetryLoadsTheCategories() {
        // The port is kept so that the restarted backend is reached at the same address.
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        open("catalog")
        waitFor { "Что-то пошло не так" in it }
        // Restarted from the same seed, so that Retry loads the regular tree.
        backend = StubBackend.start(seedPath, port)
        tap("Повторить")
        waitFor { "Макияж" in it && "Что-то пошло не так" !in it }
    }

    @Test
    fun aLeafCategoryListsItsProductsPageByPage() {
        open("catalog")
        tap("Уход за лицом")
        tap("Кремы")
        waitFor { "Увлажняющий крем для лица" in it }
        val list = shownList(R.id.rvContent)
        // 21 items are the 20 products of the first page plus one trailing item, as the view model
        // test below also shows.
        waitUntil { list.adapter!!.itemCount == 21 }
        assertEquals("Кремы", title())
        // Scrolling to the last position loads the next page. With 25 products the list ends at 25
        // items and has no trailing item.
        list.scrollToPosition(20)
        waitUntil { list.adapter!!.itemCount == 25 }
    }

    @Test
    fun aBrandLinkListsTheBrandsProducts() {
        open("brand?id=2")
        waitFor { "Ночной крем с ретинолом" in it }
        val list = shownList(R.id.rvContent)
        // Brand 2 lists six products on one page.
        waitUntil { list.adapter?.itemCount == 6 }
    }

    @Test
    fun anUnknownCategoryLinkShowsTheEmptyState() {
        open("category?id=999")
        waitFor { "Здесь пока ничего нет" in it }
    }

    @Test
    fun aProductOpensItsCardWithImagesPropertiesAndDiscount() {
        open("catalog")
        tap("Уход за волосами")
        tap("Шампуни")
        tap("Шампунь для объёма")
        waitFor { "Корея" in it }
        val shown = texts(root)
        assertTrue(shown.toString(), listOf("Шампунь для объёма", "-15%", "Страна").all(shown::contains))
        // This card's pager holds three images.
        assertEquals(3, find(root) { it.id == R.id.vpProductImages }.let { (it as ViewPager2).adapter!!.itemCount })
    }

    @Test
    fun aCardWithoutImagesShowsTheMainImageAndWithoutAnOldPriceNoDiscount() {
        open("product?id=115")
        waitFor { "Блеск для губ прозрачный" in it && "Страна" in it }
        assertEquals(1, (find(root) { it.id == R.id.vpProductImages } as ViewPager2).adapter!!.itemCount)
        // This product has no old price, so no discount badge is shown anywhere.
        assertEquals(emptyList<View>(), findAll(root) { it.id == R.id.vDiscountBadge })
    }

    @Test
    fun theTreeLookupFindsChildrenAtAnyDepthAndChipsOnlyOnTheFirstPage() = runBlocking {
        open("catalog")
        val repository = GlobalContext.get().get<CatalogRepository>()
        // Loads the tree first; the lookups below read from what it loaded.
        repository.loadAllItems()
        // Category 31 sits two levels down, under 3, and its children are still found. An unknown
        // id gives an empty list.
        assertEquals(listOf(311, 312), repository.getChildCategories(31).map { it.id })
        assertEquals(emptyList<Int>(), repository.getChildCategories(999).map { it.id })
        val first = repository.getProductsCatalog(3, Pagination())
        // The first page carries the category name as its message and its child categories as
        // filter chips.
        assertEquals("Макияж" to listOf(31, 32, 33), first.message to first.filters!!.map { it.id })
        // Offset 20 with a total of 25 is a later page: it has no filters, and 25 − 20 = 5
        // products.
        val second = repository.getProductsCatalog(11, Pagination(20, 20, 25))
        assertEquals(null to 5, second.filters to second.products.items.size)
    }

    /** The paging branches of the products view model, over a repository that answers from a list. */
    @Test
    fun aFailedNextPageEndsTheListWithARetryThatLoadsItAndAnEmptyFirstPageShowsTheEmptyState() {
        open("catalog")
        // The answers are used in order: the first page, a failure for the next page, the next
        // page itself, and then an empty first page for the second view model.
        val answers = mutableListOf<Any>(page(0, 25), IOException("offline"), page(20, 25), page(0, 0))
        val repository = object : CatalogRepository {
            override suspend fun loadAllItems() = emptyList<Category>()
            override suspend fun getChildCategories(param: Int) = emptyList<Category>()
            override suspend fun getBrandProducts(param: Int, args: Pagination) = getProductsCatalog(param, args)
            // Each call removes the next answer from the list, throwing it when it is an exception
            // and otherwise wrapping it as a page titled "Кремы".
            override suspend fun getProductsCatalog(param: Int, args: Pagination): ProductList =
                answers.removeAt(0).let { if (it is Exception) throw it else ProductList(null, it as Page<Product>, "Кремы") }
        }
        val koin = GlobalContext.get()
        fun viewModel() = ProductsCatalogViewModel(
            ScreenArguments(ResultBundle("catalog"), ProductsCatalogArgs.Category(11, null)), Router(),
            CatalogInteractor(repository), ProductPresenter(Router(), ProductMapper(), koin.get()), ProductRequest(),
            CatalogAnalytics(koin.get())
        )
        val products = viewModel()
        val state = { products.stateLiveData.value!! }
        // 20 products plus the trailing item, since the total of 25 means more are to come.
        waitUntil { state().products.size == 21 }
        assertEquals("Кремы", state().title)
        products.handleUiEvent(CatalogUiEvent.Refresh)
        // Here Refresh requests the next page. The second answer throws, so the list ends with an
        // ErrorItem.
        waitUntil { state().products.last() is PaginationItem.ErrorItem }
        // The size stays 21, so the error item took the trailing item's place.
        assertEquals(21, state().products.size)
        products.handleUiEvent(CatalogUiEvent.Refresh)
        // The retry takes the third answer, which holds the last five products, so the list ends
        // at 25.
        waitUntil { state().products.size == 25 }

        val empty = viewModel()
        // A first page with no products sets the status to EMPTY.
        waitUntil { empty.stateLiveData.value!!.status == BaseStatus.EMPTY }
    }

    @Suppress("UNCHECKED_CAST")
    private fun page(offset: Int, total: Int) = Page(
        (offset until minOf(offset + 20, total)).map {
            Product(ProductId(ServerId(it.toLong()), OfferId(it.toLong())), "Товар $it", Price(100), null, null, Amount.ZERO, Amount(5.0))
        },
        Pagination(offset, 20, total)
    )

    companion object {
        private lateinit var seedPath: String

        /** In place of BackendTest's: the seed with more creams, so that a category lists more than one page. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The seed path is kept so that a test can restart the backend from the same seed.
            seedPath = seedWithMoreCreams()
            backend = serve(seedPath)
        }
    }
}
