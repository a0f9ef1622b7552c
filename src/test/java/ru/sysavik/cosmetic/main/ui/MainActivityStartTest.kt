/*
 * Robolectric tests that start MainActivity, let the main looper run, and check through
 * RootFragment which tab is selected and which fragment shows in it. They cover the default start,
 * switching tabs by setting the bottom menu's selection, and two view intents in the app's link
 * scheme.
 */
package ru.sysavik.cosmetic.main.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.BackendTest
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.feature.authorization.ui.flow.AuthorizationFlowFragment
import ru.sysavik.cosmetic.feature.catalog.ui.flow.CatalogFlowFragment
import ru.sysavik.cosmetic.feature.mainscreen.ui.flow.MainScreenFlowFragment
import ru.sysavik.cosmetic.root.ui.RootFragment

/** The app started as Android starts it, against the stub backend: the root screen and its tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest : BackendTest() {

    /**
     * Koin's global context is stopped after each test, since each test starts the app again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * setup() takes the activity through create, start and resume; idle then lets the first
     * screens attach.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): RootFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<RootFragment>().single()
    }

    /**
     * Ten rounds of running the due main-looper tasks, with a 50 ms real pause between them.
     */
    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    /**
     * Keeps only visible fragments: a tab that is not on screen may stay in the manager, and
     * single() relies on the filter leaving just one.
     */
    private fun FragmentManager.shown(): List<Fragment> = fragments.filter { it.isVisible }

    @Test
    fun startShowsTheFourTabsWithTheMainScreenAndSwitchesTabs() {
        val root = start()
        val menu = root.viewBinging.bottomMenu
        assertEquals(4, menu.menu.size())
        assertTrue(root.childFragmentManager.shown().single() is MainScreenFlowFragment)

        select(menu, R.id.tab_catalog)
        assertEquals(R.id.tab_catalog, menu.selectedItemId)
        assertTrue(root.childFragmentManager.shown().single() is CatalogFlowFragment)

        // The cart tab of a user who is not logged in opens the login flow over the tabs.
        select(menu, R.id.tab_cart)
        // The login flow is added to the manager that holds RootFragment, not to its child
        // manager, and is checked as the last shown fragment.
        assertTrue(root.parentFragmentManager.shown().last() is AuthorizationFlowFragment)
    }

    private fun select(menu: com.google.android.material.bottomnavigation.BottomNavigationView, id: Int) {
        // Setting selectedItemId selects the item as a tap would, and the idling that follows lets
        // the switch finish.
        menu.selectedItemId = id
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        idle()
    }

    @Test
    fun aDeepLinkOpensItsTab() {
        val root = start(Intent(Intent.ACTION_VIEW, Uri.parse("ru.sysavik.cosmetic.app://catalog")))

        assertEquals(R.id.tab_catalog, root.viewBinging.bottomMenu.selectedItemId)
        assertTrue(root.childFragmentManager.shown().single() is CatalogFlowFragment)
    }

    @Test
    fun aProductLinkOpensItsCardInTheCatalogTab() {
        val root = start(Intent(Intent.ACTION_VIEW, Uri.parse("ru.sysavik.cosmetic.app://product?id=101")))
        // Extra looper time for the product card to load after the tab switch.
        repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }

        assertEquals(R.id.tab_catalog, root.viewBinging.bottomMenu.selectedItemId)
        val texts = texts(root.requireView())
        assertTrue(texts.toString(), "Увлажняющий крем для лица" in texts && "В корзину" in texts)
    }

    private fun texts(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
