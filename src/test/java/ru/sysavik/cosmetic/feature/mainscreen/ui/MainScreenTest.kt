/*
 * Starts the app on the main tab through ScreenDriver against the stub backend and checks its
 * blocks, its banner and brand taps, the search entry and the error screen with its retry.
 * openMain waits for the first carousel and returns the outer RecyclerView of blocks. Tests scroll
 * that list because only the rows on screen are bound, so a later block's texts appear only after
 * it is scrolled into view. tearDown stops Koin after every test.
 */
package ru.sysavik.cosmetic.feature.mainscreen.ui

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.ScreenDriver
import ru.sysavik.cosmetic.tap
import stubs.backend.StubBackend

/** Job 2: the main tab shows the seed's banners, brands and carousels; its taps open their screens. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ScreenDriver() {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theMainTabShowsBannersBrandsAndCarouselsAndABannerListsItsCategorysProducts() {
        val blocks = openMain()
        // The list holds four blocks, whose texts are checked at positions 2 and 3 below.
        assertEquals(4, blocks.adapter!!.itemCount)
        blocks.scrollToPosition(2)
        waitFor { "Новинки" in it && "Маска для волос с аргановым маслом" in it }
        blocks.scrollToPosition(3)
        waitFor { listOf("Бренды", "Natura Verde", "Lumière").all(it::contains) }
        blocks.scrollToPosition(0)
        val banners = shownList(R.id.rvBanners)
        // The banner list binds its rows asynchronously, so the test waits for a first child
        // before tapping it.
        waitUntil { banners.childCount > 0 }
        assertEquals(3, banners.adapter!!.itemCount)
        banners.getChildAt(0).tap()
        waitFor { "Уход за лицом" in it && "Увлажняющий крем для лица" in it }
        assertEquals("Уход за лицом", title())
        // The banner's category screen lists eight products.
        assertEquals(8, shownList(R.id.rvContent).adapter!!.itemCount)
    }

    @Test
    fun aBrandTapListsTheBrandsProductsUnderItsName() {
        openMain().scrollToPosition(3)
        tap("Lumière")
        // The brand's name appears as the title, and the main screen's "Бренды" block is no longer
        // shown.
        waitFor { "Ночной крем с ретинолом" in it && "Бренды" !in it }
        assertEquals("Lumière", title())
        assertEquals(6, shownList(R.id.rvContent).adapter!!.itemCount)
    }

    @Test
    fun theSearchFieldOpensTheSearchScreen() {
        openMain()
        find(root) { it.id == R.id.tvSearch }.tap()
        waitUntil { findAll(root) { it.id == R.id.etSearchInput }.isNotEmpty() }
    }

    @Test
    fun whileTheBackendIsDownTheMainTabShowsTheErrorAndItsRetryLoadsTheBlocks() {
        // The port is kept so the restarted stub listens where the app already sends its requests.
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        open("main")
        waitFor { "Что-то пошло не так" in it }
        // The field is replaced, so later steps and teardown use the running stub, started from
        // the same seed.
        backend = StubBackend.start(System.getProperty("stubs.seed"), port)
        tap("Повторить")
        // A retry loads the blocks and removes the error.
        waitFor { "Популярные товары" in it && "Что-то пошло не так" !in it }
    }

    /** Starts the app on the main tab and waits for its first carousel; returns the list of blocks. */
    private fun openMain(): RecyclerView {
        open("main")
        waitFor { "Популярные товары" in it && "Шампунь для объёма" in it }
        return shownList(R.id.rvContent)
    }
}
