/*
 * Robolectric tests of product search, run against a backend served from seedWithMoreCreams for
 * the whole class. Three tests go through the screens: search types a query into the search screen
 * and returns its results list, and the test then waits for that list's item count. The fourth
 * builds a SearchViewModel over a fetcher that pops scripted answers, so their order must follow
 * the order of the fetches.
 */
package ru.sysavik.cosmetic.feature.search.ui

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.super_.cart.Amount
import io.super_.cart.OfferId
import io.super_.cart.Page
import io.super_.cart.Pagination
import io.super_.cart.PaginationItem
import io.super_.cart.Price
import io.super_.cart.Product
import io.super_.cart.ProductId
import io.super_.cart.ProductMapper
import io.super_.cart.ProductPresenter
import io.super_.cart.ResponseFetcher
import io.super_.cart.Router
import io.super_.cart.SearchInteractor
import io.super_.cart.SearchState
import io.super_.cart.SearchUiEvent
import io.super_.cart.SearchViewModel
import io.super_.cart.ServerId
import io.super_.cart.UiErrorBuilder
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.ScreenDriver
import ru.sysavik.cosmetic.seedWithMoreCreams
import ru.sysavik.cosmetic.tap

/** Job 5: search from the main screen, its pages and its empty state. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : ScreenDriver() {

    /**
     * Koin's global context outlives a test, so it is stopped after each one.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aSearchListsTheMatchesAndLoadsTheNextPage() {
        val list = search("крем")
        // The awaited counts are exact, so they follow the seed's matches for this query and the
        // page size.
        waitUntil { list.adapter!!.itemCount == 21 }
        assertEquals(true, "Увлажняющий крем для лица" in texts(root))
        // The test expects scrolling to the last row to load the next page.
        list.scrollToPosition(20)
        waitUntil { list.adapter!!.itemCount == 28 }
    }

    @Test
    fun aQueryThatMatchesNothingShowsTheEmptyState() {
        search("шоколад")
        waitFor { "Здесь пока ничего нет" in it }
    }

    @Test
    fun theClearIconEmptiesTheFieldAndTheResults() {
        val list = search("крем")
        waitUntil { list.adapter!!.itemCount == 21 }
        // The clear button is the Material end icon inside tilSearch, reached by Material's own
        // view id.
        find(root) { it.id == R.id.tilSearch }.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals("", (find(root) { it.id == R.id.etSearchInput } as EditText).text.toString())
    }

    /** The paging branches of the view model, over a fetcher that answers from a list. */
    @Test
    fun aFailedNextPageKeepsTheListWithARetryItemAndAFailedFirstPageShowsTheError() {
        // Starts the app so that Koin's global context, which is read when the presenter is built,
        // is up.
        open("main")
        // Answers in fetch order: the first query's first page (products 0 to 19 of 25), a failure
        // of its next page, the retried next page (20 to 24), then a failure of the second query's
        // first page.
        val answers = mutableListOf<Any>(page(0, 25), IOException("offline"), page(20, 25), IOException("offline"))
        val fetcher = object : ResponseFetcher {
            // Pops the first answer and throws it if it is an exception; a fetch past the fourth
            // makes removeAt throw.
            override suspend fun fetchResponse(searchString: String, pagination: Pagination): Page<Product> =
                answers.removeAt(0).let { if (it is Exception) throw it else @Suppress("UNCHECKED_CAST") (it as Page<Product>) }
        }
        val presenter = ProductPresenter(Router(), ProductMapper(), GlobalContext.get().get())
        val viewModel = SearchViewModel(Router(), SearchInteractor(fetcher), UiErrorBuilder(), presenter)
        val state = { viewModel.stateLiveData.value!! }

        viewModel.handleUiEvent(SearchUiEvent.QueryChanged("крем"))
        // 20 products plus a trailing LoadingItem, since 20 of 25 leaves more to load.
        waitUntil { state().items.size == 21 }
        assertEquals(true, state().items.last() is PaginationItem.LoadingItem)
        // After the failed fetch the loading row becomes an ErrorItem, and the 20 products stay.
        viewModel.handleUiEvent(SearchUiEvent.LoadMore)
        waitUntil { state().items.last() is PaginationItem.ErrorItem }
        assertEquals(21, state().items.size)
        // The retry adds the last 5 products: 20 + 5 = 25 rows.
        viewModel.handleUiEvent(SearchUiEvent.LoadMore)
        waitUntil { state().items.size == 25 }

        // When a new query's first page fails, the old results are dropped.
        viewModel.handleUiEvent(SearchUiEvent.QueryChanged("тушь"))
        waitUntil { state().status == SearchState.Status.Error }
        assertEquals(emptyList<Any>(), state().items)
    }

    /**
     * page(0, 25) holds ids 0 to 19 and page(20, 25) holds ids 20 to 24; each id is used as both
     * the server id and the offer id.
     */
    private fun page(offset: Int, total: Int) = Page(
        (offset until minOf(offset + 20, total)).map {
            Product(ProductId(ServerId(it.toLong()), OfferId(it.toLong())), "Товар $it", Price(100), null, null, Amount.ZERO, Amount(5.0))
        },
        Pagination(offset, 20, total)
    )

    /** Opens the search from the main screen's field and types [query]; returns the results list. */
    private fun search(query: String): RecyclerView {
        open("main")
        waitFor { "Популярные товары" in it }
        find(root) { it.id == R.id.tvSearch }.tap()
        waitUntil { findAll(root) { it.id == R.id.etSearchInput }.isNotEmpty() }
        (find(root) { it.id == R.id.etSearchInput } as EditText).setText(query)
        return shownList(R.id.rvContent)
    }

    companion object {
        /** In place of BackendTest's: the seed with more creams, so that a search lists more than one page. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // JUnit 4 runs @BeforeClass only on a static method, hence the companion and
            // @JvmStatic.
            backend = serve(seedWithMoreCreams())
        }
    }
}
