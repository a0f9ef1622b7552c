/*
 * Drives the app under Robolectric from the cart tab into checkout, the address search and details
 * screens, the comment screen and the card payment, all against the stub backend. Every screen
 * test starts with openCheckout, which logs the seed user in, sets the cart through the app's
 * CartRepository and only then builds MainActivity. pickAddress and confirmOrderToTheArbat each
 * build on openCheckout in turn. The app's repositories and interactors come from Koin's global
 * context, which tearDown stops after every test. Screen checks read the views list that AppDriver
 * provides, while state checks read the fragments' view models directly.
 */
package ru.sysavik.cosmetic.feature.checkout.ui.checkout

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import io.super_.cart.Address
import io.super_.cart.AddressWithTariff
import io.super_.cart.Amount
import io.super_.cart.CartProductChange
import io.super_.cart.CartRepository
import io.super_.cart.CheckoutInteractor
import io.super_.cart.Either
import io.super_.cart.OfferId
import io.super_.cart.OrderInteractor
import io.super_.cart.Price
import io.super_.cart.Result
import io.super_.cart.Tariff
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sysavik.cosmetic.AppDriver
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.idle
import ru.sysavik.cosmetic.tap
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView
import ru.sysavik.cosmetic.feature.address.ui.details.AddressDetailsFragment
import ru.sysavik.cosmetic.feature.payment.ui.CardPaymentFragment
import ru.sysavik.cosmetic.logIn
import ru.sysavik.cosmetic.main.ui.MainActivity

/**
 * Checkout, its comment and the delivery address, as the seed user goes through them from the cart
 * tab against the stub backend (cart: two creams of 890 ₽, old price 1 090 ₽).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : AppDriver() {

    /**
     * This is a getter, so each use fetches whichever global Koin context is current at that
     * moment instead of one captured when the test object was built.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Stops the global Koin context after every test, so none of its instances carry over into the
     * next test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun checkoutShowsTheCartSummary() {
        openCheckout()
        // The summary loads asynchronously, so the test waits for the items' full price, 2 × 109
        // 000 = 218 000 in the price's minor units, before it reads the rows.
        waitUntil("summary") { price(218000) in texts() }

        // shown takes the last view with the id, so this reads the summary that is on screen now.
        val summary = texts(shown<SummaryOrderListItemView>(R.id.viewSummary))
        // The rows come in display order: the count, the items at their old price of 218 000, the
        // discount of 40 000 (218 000 − 178 000), and the total of 2 × 89 000 = 178 000.
        assertEquals(listOf("2 шт.", "Товары", price(218000), "Скидка", "−${Price(40000).formatted} ₽", "Итого", price(178000)), summary)
        // No address has been chosen yet, so the address row shows its prompt.
        assertTrue(texts().contains("Выберите адрес доставки"))
    }

    @Test
    fun typingPartOfAnAddressListsTheStubsSuggestions() {
        openCheckout()
        tap(R.id.viewAddress)

        // type sets the field's text and then idles once; the suggestion request starts from that
        // text change.
        type(R.id.ifvAddress, "тверская")

        // Suggestions arrive from the stub asynchronously, so the test waits for the first ones
        // before it compares.
        waitUntil("suggestions") { suggestions().isNotEmpty() }
        // The order is the one the stub returns for the query.
        assertEquals(listOf("г Москва, ул Тверская, д 7", "г Москва, ул Тверская, д 12"), suggestions())
    }

    @Test
    fun pickingASuggestionLoadsItsTariffsAndTakesTheFirstTheBackendLists() {
        pickAddress("невский", "г Санкт-Петербург, Невский пр-кт, д 28")

        // Saint Petersburg has two tariffs (CDEK 390 ₽ first, the post 350 ₽): the first one is taken.
        val tariff = details().viewModel.stateLiveData.value!!.deliveryInfo!!.tariff
        // The code is read from the view model state and not from the screen.
        assertEquals("cdek-courier", tariff.deliveryCode)
        // The total is the cart's 178 000 plus the 39 000 delivery, which gives 217 000.
        assertEquals(listOf(39000L, 178000L + 39000L), listOf(tariff.deliveryPrice.value, tariff.totalPrice.value))
        // After the pick, the search field holds the full suggestion text and not the typed query.
        assertEquals("г Санкт-Петербург, Невский пр-кт, д 28", shown<InputFieldView>(R.id.ifvAddress).text)
    }

    @Test
    fun anAddressWithoutDeliveryShowsWhyAndStaysOnTheSelection() {
        openCheckout()
        tap(R.id.viewAddress)
        type(R.id.ifvAddress, "магадан")
        waitUntil("suggestions") { suggestions().isNotEmpty() }

        tapText("Магаданская обл, г Магадан, пр-кт Ленина, д 3")

        // With no tariff for this address, a zero screen shows the reason instead of opening the
        // details form.
        waitUntil("zero screen") { "Доставка по этому адресу недоступна" in texts() }
        // No flat field is in the views, so the details form was never reached.
        assertTrue(views().none { it.id == R.id.ifvFlat })
    }

    @Test
    fun enteredDetailsAndTheAddressComeBackToCheckout() {
        pickAddress("тверская 7", "г Москва, ул Тверская, д 7")
        type(R.id.ifvFlat, "15")
        type(R.id.ifvEntrance, "2")

        tap(R.id.btnDone)

        waitUntil("checkout with the address") { texts().any { it.startsWith("г Москва, ул Тверская, д 7") } }
        val address = checkout().viewModel.stateLiveData.value!!.address!!.address
        // Only the flat and the entrance were typed, so the floor and the intercom stay null
        // rather than empty strings.
        assertEquals(listOf("15", "2", null, null), listOf(address.flat, address.entrance, address.floor, address.intercom))
        assertTrue(texts().contains("г Москва, ул Тверская, д 7\nКурьер магазина, ${Price(29000).formatted}, 1–2 дн."))
        // The last summary row is the total, 178 000 + 29 000 = 207 000, so delivery has been
        // added.
        assertEquals(price(178000 + 29000), texts(shown<SummaryOrderListItemView>(R.id.viewSummary)).last())
        // With an address and a tariff set, the finish button turns on;
        // confirmingWithoutAnAddressIsRefused covers the opposite case.
        assertTrue(shown<View>(R.id.btnFinish).isEnabled)
    }

    @Test
    fun aCommentIsAddedTrimmed() {
        openCheckout()
        tap(R.id.viewComment)
        type(R.id.ifvComment, "  Позвонить за час  ")
        // The counter counts the untrimmed input: 20 characters with 235 left means a limit of
        // 255.
        assertTrue(texts().contains("Осталось символов: 235"))

        tap(R.id.btnDone)

        waitUntil("checkout with the comment") { "Позвонить за час" in texts() }
        // The view model keeps the trimmed text.
        assertEquals("Позвонить за час", checkout().viewModel.stateLiveData.value!!.message)
    }

    @Test
    fun confirmingCreatesTheOrderEmptiesTheCartAndOpensPayment() {
        confirmOrderToTheArbat()

        // The cart is read back through the app's repository and not from the screen.
        assertTrue(runBlocking { koin.get<CartRepository>().getCart() }.items.isEmpty())
        // newestOrder fetches the details of the highest order id.
        val order = newestOrder()
        // The typed flat is appended to the picked address as ", кв 5".
        assertEquals("г Москва, ул Арбат, д 24, кв 5", order.delivery.fullAddress)
        // The order's price is the cart's 178 000 plus the 29 000 courier tariff.
        assertEquals(178000L + 29000L, order.prices.price.value)
    }

    @Test
    fun aPaymentAfterCheckoutEndsInThePaidOrdersDetails() {
        confirmOrderToTheArbat()
        // orderIds is sorted, so the last entry is the highest id, taken as the order just placed.
        val order = orderIds().last()
        val webView = shown<WebView>(R.id.webView)
        // The payment screen first loads the stub's page for this order.
        assertEquals("${backend.baseUrl()}pay/$order", shadowOf(webView).lastLoadedUrl)

        // The stub's "Оплатить" link, then the redirect the stub answers it with.
        goTo(webView, "${backend.baseUrl()}pay/$order/success")
        // redirectOf reads the stub's Location header without following it, and the web view is
        // then sent there.
        goTo(webView, redirectOf("${backend.baseUrl()}pay/$order/success"))

        // The number shows as "SC-00" followed by the id, so an id of 1003 reads "Заказ №
        // SC-001003".
        waitUntil("order details") { "Заказ № SC-00$order" in texts() && "Создан" in texts() }
        // Neither checkout nor the payment screen is left in the fragment tree.
        assertTrue(activity.supportFragmentManager.allFragments().none { it is CheckoutFragment || it is CardPaymentFragment })
    }

    @Test
    fun confirmingWithoutAnAddressIsRefused() {
        openCheckout()
        // The test waits until the screen is laid out, so isEnabled below is read from the real
        // button.
        waitUntil("checkout") { shown<View>(R.id.btnFinish).isShown }
        val finish = shown<View>(R.id.btnFinish)
        // Without an address the button is disabled.
        assertFalse(finish.isEnabled)
        // This snapshot of ids before the tap lets the test prove that no order was added.
        val orders = orderIds()

        // Even a click that reaches the button places no order.
        finish.tap()
        // Ten idle rounds give any request started by the tap time to finish before the checks.
        repeat(10) { idle() }

        assertTrue(runBlocking { koin.get<CartRepository>().getCart() }.items.isNotEmpty())
        assertEquals(orders, orderIds())
        assertTrue(checkout().isVisible)
    }

    @Test
    fun anOrderToAnAddressMissingItsRegionIsRejectedBeforeTheRequest() {
        backend.logIn(PHONE)
        // The tariff's total of 207 000 is 178 000 + 29 000.
        val tariff = Tariff("courier-msk", "Курьер магазина", Price(29000), Price(207000), 1, 2)
        // The address is built by hand and not from a suggestion: its postalCode and regionFias
        // slots are empty strings and its city slots are null.
        val address = Address("ул Тверская, д 7", "Россия", "", "Москва", "", null, null, null, null, null, null, null, "ул Тверская", "7", null, null, null, null, null)

        val orders = orderIds()

        // The interactor is called directly, with no screen involved.
        val result = runBlocking { koin.get<CheckoutInteractor>().finishOrder(AddressWithTariff(address, tariff), "") }

        // The failure comes back as a Left holding a MappingException; the cast fails the test on
        // any other result.
        assertTrue((result as Either.Left).value is DomainException.Common.MappingException)
        // The order list is unchanged, so the address was refused before any order request.
        assertEquals(orders, orderIds())
    }

    // ---- the way there -------------------------------------------------------------------------

    /** Logs the seed user in, puts the cream in the cart (and the out-of-stock one out), opens checkout. */
    private fun openCheckout() {
        backend.logIn(PHONE)
        runBlocking {
            // Offer 5101 is set to 2 and offer 5103 to 0 through the app's own repository, before
            // any screen exists.
            koin.get<CartRepository>().changeCartWithFullResponse(
                listOf(CartProductChange(OfferId(5101), Amount(2.0), Amount(12.0)), CartProductChange(OfferId(5103), Amount(0.0), Amount(0.0)))
            )
        }
        // The activity is built only after the cart is set, so the cart tab loads that state.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // selectTab returns once the cart's total button exists.
        selectTab(R.id.tab_cart) { views().any { it.id == R.id.btnTotal } }
        // The cart total of 2 × 89 000 must be loaded before the total button leads to checkout.
        waitUntil("cart") { price(178000) in texts() }
        tap(R.id.btnTotal)
        // Checkout counts as open once its address row exists.
        waitUntil("checkout") { views().any { it.id == R.id.viewAddress } }
    }

    private fun pickAddress(query: String, address: String) {
        openCheckout()
        tap(R.id.viewAddress)
        type(R.id.ifvAddress, query)
        // The test waits for this exact suggestion and not just any suggestion, since the list can
        // still hold results from an earlier query.
        waitUntil("suggestions") { address in suggestions() }
        tapText(address)
        // Both conditions are needed: the details form must exist, and its address field must
        // already hold the picked address.
        waitUntil("details") { views().any { it.id == R.id.ifvFlat } && shown<InputFieldView>(R.id.ifvAddress).text == address }
    }

    /** Picks the Arbat with flat 5 and confirms the order, which opens its payment page. */
    private fun confirmOrderToTheArbat() {
        pickAddress("арбат", "г Москва, ул Арбат, д 24")
        type(R.id.ifvFlat, "5")
        tap(R.id.btnDone)
        // Once finish is enabled, checkout has taken over the address and a tariff.
        waitUntil("checkout with the address") { shown<View>(R.id.btnFinish).isEnabled }

        tap(R.id.btnFinish)

        // Tapping finish creates the order, and the app then shows the card payment fragment.
        waitUntil("payment") { activity.supportFragmentManager.allFragments().any { it is CardPaymentFragment && it.isVisible } }
    }

    /** Where the stub backend redirects [url] to. */
    private fun redirectOf(url: String): String = (URL(url).openConnection() as HttpURLConnection).run {
        // Without this, HttpURLConnection follows the redirect itself and the Location header is
        // not available to read.
        instanceFollowRedirects = false
        // The header is read first and the connection is closed after it.
        getHeaderField("Location").also { disconnect() }
    }

    /**
     * Blocks the test thread on the interactor.
     */
    private fun orderIds() = runBlocking {
        // The cast fails the test if loading the orders did not succeed.
        val orders = (koin.get<OrderInteractor>().getOrders() as Result.Success).value
        (orders.first + orders.second).map { it.orderId }.sorted()
    }

    /**
     * The details are fetched by the highest id that orderIds returns.
     */
    private fun newestOrder() = runBlocking { (koin.get<OrderInteractor>().getOrderDetails(orderIds().last()) as Result.Success).value }

    // ---- the screen ----------------------------------------------------------------------------

    private fun checkout() = activity.supportFragmentManager.allFragments().filterIsInstance<CheckoutFragment>().single()

    /**
     * single throws unless exactly one details fragment is in the tree.
     */
    private fun details() = activity.supportFragmentManager.allFragments().filterIsInstance<AddressDetailsFragment>().single()

    /**
     * The cast is unchecked, so a view of the wrong type fails only where the caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> shown(id: Int): T = views().last { it.id == id } as T

    /**
     * Each suggestion row is a TextView with the id tvAddress, read in the order the views list
     * holds them.
     */
    private fun suggestions(): List<String> = views().filter { it.id == R.id.tvAddress }.map { (it as TextView).text.toString() }

    /**
     * Idles after the tap so its effects are posted before the next step.
     */
    private fun tap(id: Int) {
        shown<View>(id).tap()
        idle()
    }

    /**
     * Setting the text goes through InputFieldView, so the screen's text listener runs as it would
     * for typing.
     */
    private fun type(id: Int, text: String) {
        shown<InputFieldView>(id).text = text
        idle()
    }

    companion object {
        /**
         * The phone number the stub backend knows as the seed user.
         */
        private const val PHONE = "+79990000001"
    }
}
