package ru.sysavik.cosmetic.feature.mainscreen.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.main.ui.MainActivity
import stubs.backend.StubBackend

/** Job 2: the main tab shows the seed's banners, brands and carousels; its taps open their screens. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var root: View

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theMainTabShowsBannersBrandsAndCarouselsAndABannerListsItsCategorysProducts() {
        val blocks = openMain()
        assertEquals(4, blocks.adapter!!.itemCount)
        blocks.scrollToPosition(2)
        waitFor { "Новинки" in it && "Маска для волос с аргановым маслом" in it }
        blocks.scrollToPosition(3)
        waitFor { listOf("Бренды", "Natura Verde", "Lumière").all(it::contains) }
        blocks.scrollToPosition(0)
        val banners = shownList(R.id.rvBanners)
        waitUntil { banners.childCount > 0 }
        assertEquals(3, banners.adapter!!.itemCount)
        banners.getChildAt(0).performClick()
        waitFor { "Уход за лицом" in it && "Увлажняющий крем для лица" in it }
        assertEquals("Уход за лицом", title())
        assertEquals(8, shownList(R.id.rvContent).adapter!!.itemCount)
    }

    @Test
    fun aBrandTapListsTheBrandsProductsUnderItsName() {
        openMain().scrollToPosition(3)
        tap("Lumière")
        waitFor { "Ночной крем с ретинолом" in it && "Бренды" !in it }
        assertEquals("Lumière", title())
        assertEquals(6, shownList(R.id.rvContent).adapter!!.itemCount)
    }

    @Test
    fun theSearchFieldOpensTheSearchScreen() {
        openMain()
        find(root) { it.id == R.id.tvSearch }.performClick()
        waitUntil { findAll(root) { it.id == R.id.etSearchInput }.isNotEmpty() }
    }

    @Test
    fun whileTheBackendIsDownTheMainTabShowsTheErrorAndItsRetryLoadsTheBlocks() {
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        open("main")
        waitFor { "Что-то пошло не так" in it }
        backend = StubBackend.start(System.getProperty("stubs.seed"), port)
        tap("Повторить")
        waitFor { "Популярные товары" in it && "Что-то пошло не так" !in it }
    }

    /** Starts the app on the main tab and waits for its first carousel; returns the list of blocks. */
    private fun openMain(): RecyclerView {
        open("main")
        waitFor { "Популярные товары" in it && "Шампунь для объёма" in it }
        return shownList(R.id.rvContent)
    }

    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ru.sysavik.cosmetic.app://$link"))
        root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
    }

    private fun title(): String = (find(root) { it.id == R.id.tvTitle && it.isShown } as TextView).text.toString()

    private fun tap(text: String) {
        waitFor { text in it }
        var view: View = find(root) { it is TextView && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        Thread.sleep(250) // the app drops a click within 200 ms of the last one, on any view
        view.performClick()
    }

    private fun shownList(id: Int): RecyclerView {
        waitUntil { findAll(root) { it.id == id }.isNotEmpty() }
        return find(root) { it.id == id } as RecyclerView
    }

    private fun waitFor(check: (List<String>) -> Boolean) = waitUntil { check(texts(root)) }

    /** Idles the main looper (and the clock) until [check] holds, for at most five seconds. */
    private fun waitUntil(check: () -> Boolean) {
        repeat(50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not shown: ${texts(root)}")
    }

    private fun find(view: View, match: (View) -> Boolean): View = findAll(view, match).first()

    private fun findAll(view: View, match: (View) -> Boolean): List<View> = when {
        !view.isShown -> emptyList()
        match(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = findAll(view) { it is TextView }.map { (it as TextView).text.toString() }

    companion object {
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StubBackend.start(System.getProperty("stubs.seed"), 0)
            System.setProperty("backend.url", backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
