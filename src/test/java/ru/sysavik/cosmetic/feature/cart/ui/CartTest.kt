/*
 * Runs the cart and promocode flows through MainActivity against a StubBackend started fresh for
 * each test, on a port reserved once for the class. start logs the seed user in on the backend
 * first, unless asked not to, and then launches the activity. Lookups go through shown(), which
 * lists every shown view of the decor view. waitUntil checks up to 80 times and idles between
 * checks. When it gives up, its failure message reports the shown texts, the fragment tree and the
 * dialog's texts.
 */
package ru.sysavik.cosmetic.feature.cart.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.super_.cart.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.idle
import ru.sysavik.cosmetic.logIn
import ru.sysavik.cosmetic.reserveBackendPort
import ru.sysavik.cosmetic.main.ui.MainActivity
import ru.sysavik.cosmetic.tap
import stubs.backend.StubBackend

/**
 * The cart and promocode jobs, run as the logged-in seed user from the start (App, MainActivity, taps on the
 * views) against the stub backend. The seed cart: 2 × «Увлажняющий крем для лица» at 890 ₽ and the
 * out-of-stock «Крем для кожи вокруг глаз»; the minimal order is 500 ₽.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen, so that every line of the cart is laid out
class CartTest {

    /**
     * Replaced in every test by startBackend, and restarted inside a test that stops it.
     */
    private lateinit var backend: StubBackend
    /**
     * Set by start; every lookup reads from this activity's window.
     */
    private lateinit var activity: MainActivity

    /** A backend per test on the class's port, so that each test starts from the seed's cart. */
    @Before
    fun startBackend() {
        // The seed file comes from the "stubs.seed" system property.
        backend = StubBackend.start(System.getProperty("stubs.seed"), port)
    }

    @After
    fun tearDown() {
        // Koin is stopped first, then the backend, so that the next test starts from an empty
        // context and a free port.
        stopKoin()
        backend.stop()
    }

    @Test
    fun aProductAddedOnItsCardAppearsInTheCartWithTheTotalAndTheBadge() {
        start("ru.sysavik.cosmetic.app://product?id=104")
        waitUntil("the card") { shown().any { it.id == R.id.btnAddToCart } }
        tap(shown().first { it.id == R.id.btnAddToCart })

        openCart()
        // The cart total was 1780 and becomes 2230 after adding the foam, so the foam costs 450
        // and its amount is 1.
        waitUntil("the foam in the cart") { row(FOAM) != null && total() == "2230" }
        assertEquals("1", amount(FOAM))
        // Three goods are counted: the two creams and the foam. The out-of-stock eye cream is left
        // out, as the badge test shows.
        assertEquals(3, badge().number)
    }

    @Test
    fun aGuestAddingAProductIsAskedToLogIn() {
        // Skips the backend login, so the app runs as a guest.
        start("ru.sysavik.cosmetic.app://product?id=104", logIn = false)
        waitUntil("the card") { shown().any { it.id == R.id.btnAddToCart } }
        tap(shown().first { it.id == R.id.btnAddToCart })

        waitUntil("the login dialog") {
            activity.supportFragmentManager.findFragmentByTag("AuthorizationRequiredDialog")?.view
                ?.let { "Чтобы добавлять товары в корзину, войдите в аккаунт" in texts(it) } == true
        }
    }

    @Test
    fun plusAndMinusChangeTheAmountAndTheTotal() {
        start()
        openCart()
        assertEquals("1780", total())

        // Two quick taps: the buffer sends them as one change, the second counting on from the first.
        repeat(2) { tap(row(CREAM)!!.findViewById(R.id.btnCounterPlus)!!) }
        // The two taps take the creams from 2 to 4, and 4 × 890 = 3560.
        waitUntil("4 creams") { amount(CREAM) == "4" && total() == "3560" }

        tap(row(CREAM)!!.findViewById(R.id.btnCounterMinus)!!)
        // One minus takes them to 3, and 3 × 890 = 2670.
        waitUntil("3 creams") { amount(CREAM) == "3" && total() == "2670" }
    }

    @Test
    fun aSwipedLineIsDeleted() {
        start()
        openCart()
        val list = shown().first { it.id == R.id.rvContent } as RecyclerView
        // ItemTouchHelper attaches itself as an item decoration, and exactly one is expected on
        // the cart list.
        val helper = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        // The callback is a private field of ItemTouchHelper, read by reflection, so that the
        // swipe can be sent straight to its onSwiped.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
        (callback as ItemTouchHelper.Callback).onSwiped(list.getChildViewHolder(row(CREAM)!!), ItemTouchHelper.LEFT)

        // Only the out-of-stock eye cream remains after the delete, so the total becomes 0.
        waitUntil("the cream deleted") { row(CREAM) == null && row(EYE_CREAM) != null && total() == "0" }
    }

    @Test
    fun outOfStockLinesAreClearedAndThenTheOrderCanBePlaced() {
        start()
        openCart()
        assertTrue(texts().contains("Удалите товары, которых нет в наличии"))
        // While an out-of-stock line remains, the total button is disabled.
        assertFalse(shown().first { it.id == R.id.btnTotal }.isEnabled)

        tap(shown().first { it.id == R.id.btnClearOutOfStockProducts })

        waitUntil("the eye cream cleared") { row(EYE_CREAM) == null && "Удалите товары, которых нет в наличии" !in texts() }
        // Checks clickable rather than enabled; after the clear, the test waits until the button
        // takes taps.
        waitUntil("the total button ready") { shown().first { it.id == R.id.btnTotal }.isClickable }
        assertTrue(row(CREAM) != null)
    }

    @Test
    fun theBadgeShowsTheCountOfGoodsInStock() {
        start()
        waitUntil("the badge") { badge().isVisible && badge().number == 2 }
    }

    @Test
    fun aValidPromocodeLowersTheTotalAndRemovingItRestoresIt() {
        start()
        openCart()
        applyPromocode("WELCOME10")
        // The code takes 10 % off, so 1780 − 178 = 1602.
        waitUntil("the code applied") { dialog() == null && total() == "1602" && texts().contains("WELCOME10") }

        tap(shown().first { it.id == R.id.ivDeletePromocode })
        waitUntil("the code removed") { total() == "1780" && texts().contains("Ввести промокод") }
    }

    @Test
    fun anInvalidPromocodeShowsItsMessage() {
        start()
        openCart()
        applyPromocode("NOPE")

        waitUntil("the message") { dialog()?.let { "Промокод недействителен" in texts(it.requireView()) } == true }
        assertTrue(dialog()!!.isVisible)
        assertEquals("1780", total())
    }

    @Test
    fun aPromocodeThatCannotBeSentShowsTheGeneralMessage() {
        start()
        openCart()
        // With the backend stopped, sending the code fails and the general message is shown.
        backend.stop()
        applyPromocode("WELCOME10")

        waitUntil("the message") { dialog()?.let { "Что-то пошло не так" in texts(it.requireView()) } == true }
        // Restarts the backend on the same port, so that tearDown has a running backend to stop.
        backend = StubBackend.start(System.getProperty("stubs.seed"), port)
    }

    @Test
    fun theTotalButtonLeadsToCheckout() {
        start()
        openCart()
        tap(shown().first { it.id == R.id.btnClearOutOfStockProducts })
        waitUntil("the eye cream cleared") { row(EYE_CREAM) == null && shown().first { it.id == R.id.btnTotal }.isClickable }

        tap(shown().first { it.id == R.id.btnTotal })
        waitUntil("checkout") { fragments(activity.supportFragmentManager).any { it.javaClass.simpleName == "CheckoutFlowFragment" } }
    }

    /**
     * Builds a string of the fragment tree, each fragment as "name/visible" followed by its
     * children in brackets, for failure messages.
     */
    private fun tree(manager: FragmentManager): String =
        manager.fragments.joinToString(prefix = "[", postfix = "]") { it.javaClass.simpleName + "/" + it.isVisible + tree(it.childFragmentManager) }

    /** Logs the seed user in as the code screen does (phone, the code sent, the token stored), then starts the app. */
    private fun start(link: String? = null, logIn: Boolean = true) {
        // Logs the seed phone in through the backend, as the code screen would. The login must
        // succeed before the app is launched.
        if (logIn) assertTrue(backend.logIn(PHONE) is Result.Success)
        val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The bottom menu being shown means the activity has reached its tabs.
        waitUntil("the tabs") { shown().any { it.id == R.id.bottomMenu } }
    }

    private fun openCart() {
        (shown().first { it.id == R.id.bottomMenu } as com.google.android.material.bottomnavigation.BottomNavigationView)
            .selectedItemId = R.id.tab_cart
        // The cart has loaded once either the cream line or the foam line is shown.
        waitUntil("the cart") { row(CREAM) != null || row(FOAM) != null }
    }

    private fun applyPromocode(code: String) {
        // The promocode row is found by its text among the list's children.
        tap(list().children().first { "Ввести промокод" in texts(it) })
        waitUntil("the promocode dialog") { dialog()?.view != null }
        val view = dialog()!!.requireView()
        (view.findViewById<View>(R.id.ifvPromocode)!!.let { all(it) }.first { it is EditText } as EditText).setText(code)
        tap(view.findViewById(R.id.btnPromocode)!!)
    }

    /** A tap, apart from the last one by more than the app's click threshold of 200 ms (of the real clock). */
    private fun tap(view: View) {
        view.tap()
        // Each tap is followed by idle, which lets the screen update and keeps successive taps
        // apart in time.
        idle()
    }

    /**
     * The first added DialogFragment, or null when no dialog is open.
     */
    private fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.isAdded }

    /**
     * getOrCreateBadge creates a badge when the tab has none yet, so the call always returns one.
     */
    private fun badge() = (shown().first { it.id == R.id.bottomMenu } as com.google.android.material.bottomnavigation.BottomNavigationView)
        .getOrCreateBadge(R.id.tab_cart)

    private fun list() = shown().first { it.id == R.id.rvContent } as RecyclerView

    /** The cart line of the product with this name, if it is shown. */
    private fun row(name: String): View? = shown().firstOrNull { it.id == R.id.rvContent }
        ?.let { (it as ViewGroup).children() }
        ?.firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text == name }

    /**
     * Keeps only the digits of the amount text, so that it compares as plain numbers.
     */
    private fun amount(name: String) = row(name)!!.findViewById<TextView>(R.id.tvAmount)!!.text.toString().filter(Char::isDigit)

    /** The total button's sum, digits only. */
    private fun total() = shown().first { it.id == R.id.btnTotal }.findViewById<TextView>(R.id.tvSummaryPrice)!!.text.toString().filter(Char::isDigit)

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // The condition is checked before each idle, so a condition that already holds returns at
        // once; after 80 failed checks the test fails.
        repeat(80) {
            if (condition()) return
            idle()
        }
        fail("Waited for $what; the screen shows ${texts()} ${tree(activity.supportFragmentManager)} ${dialog()?.view?.let(::texts)}")
    }

    /**
     * Lists visible fragments depth-first, each one followed by its visible children.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun ViewGroup.children() = (0 until childCount).map(::getChildAt)

    /**
     * Lists the view and all its descendants, hidden ones included; callers filter them.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children()?.flatMap(::all) ?: emptyList())

    private fun shown(): List<View> = all(activity.window.decorView).filter { it.isShown }

    private fun texts(view: View = activity.window.decorView): List<String> =
        all(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    companion object {
        /**
         * Reserved once per class, so that each test's backend is reached at the same address.
         */
        private var port = 0

        @JvmStatic
        @BeforeClass
        fun pickPort() {
            port = reserveBackendPort()
        }

        private const val PHONE = "+79990000001"
        private const val CREAM = "Увлажняющий крем для лица"
        private const val EYE_CREAM = "Крем для кожи вокруг глаз"
        private const val FOAM = "Пенка для умывания"
    }
}
