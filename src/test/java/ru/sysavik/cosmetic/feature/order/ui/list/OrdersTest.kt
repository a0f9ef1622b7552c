/*
 * Checks the profile tab's order list, an order's details and the card payment against the stub
 * backend, and tests the order status codes, the order repository and PaymentViewModel in
 * isolation. The screen tests log a phone in through the app's AuthorizationInteractor (logIn),
 * build MainActivity and open the orders through the profile tab (openOrders). The payment test
 * first places its own order through the checkout interactor under a separate phone (placeOrder),
 * then pays it through the stub's pages (pay). paymentModel wires a PaymentViewModel to a Router
 * whose result listener records each PaymentResult code, so the tests can feed it URLs directly.
 */
package ru.sysavik.cosmetic.feature.order.ui.list

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import io.super_.cart.Address
import io.super_.cart.AddressInteractor
import io.super_.cart.AddressWithTariff
import io.super_.cart.Amount
import io.super_.cart.AuthorizationInteractor
import io.super_.cart.CartProductChange
import io.super_.cart.CartRepository
import io.super_.cart.CheckoutInteractor
import io.super_.cart.Either
import io.super_.cart.OfferId
import io.super_.cart.OrderApi
import io.super_.cart.OrderMapper
import io.super_.cart.OrderRepositoryImpl
import io.super_.cart.OrderStatus
import io.super_.cart.PaymentArguments
import io.super_.cart.PaymentEvent
import io.super_.cart.PaymentResult
import io.super_.cart.PaymentViewModel
import io.super_.cart.Price
import io.super_.cart.RegistrationRequest
import io.super_.cart.Result
import io.super_.cart.ResultBundle
import io.super_.cart.Router
import io.super_.cart.ScreenResultKey
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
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
import org.robolectric.annotation.Config
import ru.sysavik.cosmetic.AppDriver
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.tap
import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.catalog.ui.flow.CatalogFlowFragment
import ru.sysavik.cosmetic.feature.order.data.model.OrderDetailsRemote
import ru.sysavik.cosmetic.feature.order.data.model.OrderRemote
import ru.sysavik.cosmetic.feature.order.domain.InvalidOrderStatusException
import ru.sysavik.cosmetic.feature.payment.ui.CardPaymentFragment
import ru.sysavik.cosmetic.main.ui.MainActivity
import ru.sysavik.cosmetic.verify
import ru.sysavik.cosmetic.root.ui.RootFragment

/**
 * The orders of the profile tab, their details and the card payment, against the stub backend. The
 * seed user has order SC-001002 waiting for payment (4 540 ₽) and SC-001001 delivered.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppDriver() {

    /**
     * A getter, so the Koin context current at each use is read.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Stops the global Koin context after each test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theListShowsCurrentAndFinishedOrdersUnderTheirTitles() {
        // Uses the seed phone, whose two orders fall into the two sections.
        openOrders()

        // Current orders come first under "Текущие", then finished ones under "Завершённые", and
        // each row shows its number, price, date and status.
        assertEquals(
            listOf(
                "Текущие", "Заказ № SC-001002", price(454000), "от 01.12.2024", "Ожидает оплаты",
                "Завершённые", "Заказ № SC-001001", price(332300), "от 02.11.2024", "Доставлен",
            ),
            texts(shown(R.id.rvContent)),
        )
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough for all the rows of the details
    fun anOrderOpensItsDetailsWithTotalsAndStatus() {
        openOrders()

        tapText("Заказ № SC-001001")

        // The details load asynchronously, so the test waits for the totals block.
        waitUntil("details") { "Итого" in texts() }
        val details = texts(shown(R.id.rvContent))
        assertTrue(details.toString(), details.containsAll(listOf("Доставлен", "Сыворотка с витамином C", "Помада матовая «Коралл»")))
        assertEquals(
            listOf("Товары", price(377000), "Скидка", "−${Price(73700).formatted} ₽", "Промокод", "WELCOME10", "Доставка", price(29000), "Итого", price(332300)),
            details.dropWhile { it != "Товары" }.take(10),
        )
        assertTrue(details.containsAll(listOf("г Москва, ул Тверская, д 7, кв 15", "1–2 дн.", "Позвонить за час")))
        // A delivered order has no pay button.
        assertFalse(shown(R.id.btnPay).isShown)
    }

    @Test
    fun payOpensThePaymentPageWhoseFailureAndSuccessRedirectsEndIt() {
        // A separate phone keeps the new order out of the seed user's lists that other tests
        // check.
        logIn(PAYING_PHONE)
        val order = placeOrder()
        openOrders(PAYING_PHONE)
        tapText("Заказ № SC-00$order")
        waitUntil("pay button") { views().any { it.id == R.id.btnPay } }

        // A failed payment leaves the order awaiting payment and its pay button in place.
        pay(order, "fail")
        waitUntil("failure toast") { "Оплата не прошла" in texts() }
        assertTrue(texts().contains("Ожидает оплаты") && shown(R.id.btnPay).isShown)

        // A second, successful payment moves the order to "Создан" and removes the pay button.
        pay(order, "success")
        waitUntil("paid order") { "Создан" in texts() }
        assertTrue(views().none { it.id == R.id.btnPay })
    }

    @Test
    fun aUserWithoutOrdersSeesTheEmptyStateWhoseButtonOpensTheCatalog() {
        // A phone that is not yet registered, so logIn creates a user with no orders.
        openOrders(NEW_PHONE)
        waitUntil("empty state") { "У вас пока нет заказов" in texts() }

        tapText("Перейти в каталог")

        // The empty state's button switches the root's bottom menu to the catalog tab.
        waitUntil("catalog tab") { root().viewBinging.bottomMenu.selectedItemId == R.id.tab_catalog }
        // single fails the test unless exactly one child fragment of the root is visible.
        assertTrue(root().childFragmentManager.fragments.single { it.isVisible } is CatalogFlowFragment)
    }

    @Test
    fun statusCodesMapToTheirStatusesAndOnlyDeliveredAndCancelledAreFinished() {
        // Codes 1 to 7 map onto the enum's values in declaration order.
        val statuses = (1..7).map { OrderStatus.fromCode(it) }

        assertEquals(OrderStatus.values().toList(), statuses)
        assertEquals(listOf(OrderStatus.DELIVERED, OrderStatus.CANCELLED), statuses.filter { it.isFinished })
        // Any code outside that range throws InvalidOrderStatusException.
        assertTrue(runCatching { OrderStatus.fromCode(8) }.exceptionOrNull() is InvalidOrderStatusException)
    }

    @Test
    fun anOrderWithAnUnknownStatusIsLeftOutOfTheList() {
        // A fake API returns three orders, one of them with an unknown status of 42.
        val api = object : OrderApi {
            override suspend fun getOrders() = DataListRemote(listOf(order(1, 2), order(2, 42), order(3, 7)))
            // The repository's list call must never reach the details call.
            override suspend fun getOrderDetails(id: Int): DataModelRemote<OrderDetailsRemote> = error("not called")
        }

        // The real repository and mapper run on the fake API's data.
        val orders = runBlocking { OrderRepositoryImpl(api, OrderMapper()).getOrders() }

        // Code 2 comes back as CREATED and code 7 as CANCELLED, while the order with 42 is dropped
        // without failing the whole list.
        assertEquals(listOf(1 to OrderStatus.CREATED, 3 to OrderStatus.CANCELLED), orders.map { it.orderId to it.orderStatus })
    }

    @Test
    fun onlyARedirectToACheckoutResultPageEndsThePaymentOnce() {
        val (payment, results) = paymentModel()

        // A redirect to the shop's own pay page does not end the payment.
        payment.handleUiEvent(PaymentEvent.Result("http://shop/pay/7/success"))
        payment.handleUiEvent(PaymentEvent.Result("http://shop/other/successPayment"))
        // The view model still follows other pages by updating its path, without reporting any
        // result.
        assertEquals("http://shop/other/successPayment", payment.stateLiveData.value!!.path)
        assertEquals(emptyList<Int>(), results)

        // A checkout success page, even with a query, reports code 1.
        payment.handleUiEvent(PaymentEvent.Result("http://shop/checkout/successPayment?order_id=7"))
        payment.handleUiEvent(PaymentEvent.Result("http://shop/checkout/failPayment"))
        // The fail page that follows does not report again, so only one result is sent.
        assertEquals(listOf(1), results)

        val (failed, failure) = paymentModel()
        failed.handleUiEvent(PaymentEvent.Result("http://shop/checkout/failPayment?order_id=7"))
        // A checkout fail page reports code 2.
        assertEquals(listOf(2), failure)
    }

    @Test
    fun leavingThePaymentPageOrComingBackToTheSamePageIsAFailure() {
        val (back, backResults) = paymentModel()
        // An empty event, sent when the page is left, counts as a failure and reports 2.
        back.handleUiEvent(PaymentEvent.Empty)
        assertEquals(listOf(2), backResults)

        val (again, againResults) = paymentModel()
        // A return to the payment's start page also reports 2.
        again.handleUiEvent(PaymentEvent.Result(PAGE))
        assertEquals(listOf(2), againResults)
    }

    // ---- the way there -------------------------------------------------------------------------

    /** Logs [phone] in (registering a new user), then opens the profile tab's orders. */
    private fun openOrders(phone: String = PHONE) {
        // Log in before the activity is built, so the app starts already authorized.
        logIn(phone)
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        selectTab(R.id.tab_profile) { "Мои заказы" in texts() }
        tapText("Мои заказы")
        // The test waits for either section title or the empty state, whichever applies to this
        // user.
        waitUntil("orders") { texts().any { it in listOf("Текущие", "Завершённые", "У вас пока нет заказов") } }
    }

    private fun logIn(phone: String) = runBlocking {
        val verified = backend.verify(phone)
        // A known phone gets a token; otherwise a new user is registered with the verification
        // code.
        if (verified.isAlreadyRegistered) koin.get<AuthorizationInteractor>().getToken(verified.idCode)
        else koin.get<AuthorizationInteractor>().registerUser(RegistrationRequest("1995-03-08", "Ирина", null, verified.idCode, false))
    }

    /** An order of the cream to the Arbat, placed through the app's checkout as the checkout screen does. */
    private fun placeOrder(): Int = runBlocking {
        // One cream is put in the cart, so the order has something to hold.
        koin.get<CartRepository>().changeCartWithFullResponse(listOf(CartProductChange(OfferId(5101), Amount(1.0), Amount(12.0))))
        val addresses = koin.get<AddressInteractor>()
        // single fails the test unless the stub returns exactly one suggestion for "арбат".
        val s = (addresses.getAddressSuggests("арбат") as Result.Success).value.single()
        // The suggestion's fields are copied into Address by position, and its three trailing
        // slots stay null.
        val address = Address(
            s.address, s.country, s.postalCode, s.region, s.regionFias, s.area, s.areaFias, s.city, s.cityWithType, s.cityFias,
            s.settlement, s.settlementFias, s.street, s.house, s.block, s.flat, null, null, null,
        )
        // The first tariff is taken, as the checkout screen does.
        val tariff = (addresses.getTariffs(address) as Result.Success).value.first()
        (koin.get<CheckoutInteractor>().finishOrder(AddressWithTariff(address, tariff), "") as Either.Right).value.orderId
    }

    /** Taps pay, then on the stub's payment page the link to [action] and follows the stub's redirect. */
    private fun pay(order: Int, action: String) {
        // The pay button opens the card payment fragment.
        shown(R.id.btnPay).tap()
        waitUntil("payment page") { payment()?.isVisible == true }
        val webView = shown(R.id.webView) as WebView
        // The page loaded first is the stub's page for this order.
        assertEquals("${backend.baseUrl()}pay/$order", shadowOf(webView).lastLoadedUrl)

        val link = "${backend.baseUrl()}pay/$order/$action"
        goTo(webView, link)
        // goTo loads the link in the web view, so lastLoadedUrl shows it.
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        // Redirects are not followed, so the Location header can be read and handed to the web
        // view.
        val redirect = (URL(link).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            getHeaderField("Location").also { disconnect() }
        }
        goTo(webView, redirect)
        // Following the redirect ends the payment and removes its fragment.
        waitUntil("payment closed") { payment() == null }
    }

    /**
     * Returns null once the payment fragment has left the tree.
     */
    private fun payment() = activity.supportFragmentManager.allFragments().filterIsInstance<CardPaymentFragment>().singleOrNull()

    private fun paymentModel(): Pair<PaymentViewModel, List<Int>> {
        val router = Router()
        val key = ScreenResultKey<PaymentResult>()
        val results = mutableListOf<Int>()
        // Each result must be PaymentResult.Finished; its code is appended to the recorded list.
        router.setResultListener(key.key) { results += (it as PaymentResult.Finished).code }
        // The view model starts on PAGE and returns its results under the key the listener
        // watches.
        return PaymentViewModel(PaymentArguments(ResultBundle("payment"), PAGE, key), router) to results
    }

    /**
     * A fixed timestamp keeps the fake orders' dates the same on every run.
     */
    private fun order(id: Int, status: Int) = OrderRemote(id, "SC-$id", status, 100000, Instant.parse("2024-12-01T10:00:00Z"))

    // ---- the screen ----------------------------------------------------------------------------

    private fun root() = activity.supportFragmentManager.fragments.filterIsInstance<RootFragment>().single()

    /**
     * If the views list lacks the id, the activity's own view tree is searched, and !! throws when
     * neither has it.
     */
    private fun shown(id: Int): View = views().lastOrNull { it.id == id } ?: activity.findViewById<View>(id)!!

    companion object {
        private const val PHONE = "+79990000001"
        private const val NEW_PHONE = "+79990000077"
        private const val PAYING_PHONE = "+79990000078"
        /**
         * The payment's start page in the isolated view model tests.
         */
        private const val PAGE = "http://shop/pay/7"
    }
}
