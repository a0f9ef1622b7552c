/*
 * Tests CartProcessor under Robolectric against a stub backend restarted for each test, so every
 * test starts from the seed's cart. The processor is built from the app's Koin graph around a
 * repository that records each batch of changes it sends; start logs the seed user in, collects
 * errors and state events, initializes the cart and then clears the recorded sends. Time is driven
 * by idle, which advances the main looper's clock and lets some real time pass, and by waitUntil,
 * which polls a condition between idles.
 */
package io.super_.cart

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.cart.data.models.PromocodeApplyingRequestRemote
import ru.sysavik.cosmetic.feature.cart.domain.BusyCartProcessorException
import ru.sysavik.cosmetic.feature.cart.domain.CartSyncException
import ru.sysavik.cosmetic.feature.cart.domain.InvalidPromocodeException
import ru.sysavik.cosmetic.logIn
import ru.sysavik.cosmetic.reserveBackendPort
import stubs.backend.StubBackend

/**
 * The cart processor of the app (its repository, API and the logged-in seed user of the stub backend):
 * the change buffer's batching, a change refused while busy, a failed sync, and the promocode branches.
 */
@RunWith(RobolectricTestRunner::class)
class CartProcessorTest {

    /**
     * Replaced before each test; the port stays the one reserved once for the class.
     */
    private lateinit var backend: StubBackend
    private val koin get() = GlobalContext.get()

    /** The app's repository, recording the changes it sends; a set [gate] holds promocode calls back until completed. */
    private class RecordingRepository(private val real: CartRepository) : CartRepository by real {
        val sent = mutableListOf<List<Pair<Long, Int>>>()
        var gate: CompletableDeferred<Unit>? = null

        override suspend fun changeCartWithFullResponse(changes: List<CartProductChange>): Cart {
            // Recorded before the real call, so a send that fails is counted too; this is how the
            // failed-sync test sees two attempts. Amounts are stored with toInt, so 4.0 is
            // recorded as 4.
            sent += changes.map { it.offerId.value to it.amount.value.toInt() }
            return real.changeCartWithFullResponse(changes)
        }

        override suspend fun applyPromocode(promocode: PromoCode): Cart {
            // With no gate set this returns at once; a set gate suspends here until completed,
            // keeping the processor busy meanwhile.
            gate?.await()
            return real.applyPromocode(promocode)
        }
    }

    /**
     * The processor is given this same instance, so what it records is what the processor sends.
     */
    private val repository by lazy { RecordingRepository(koin.get()) }
    private val processor by lazy { CartProcessor(repository, koin.get(), koin.get()) }
    /**
     * Filled by the collectors that start launches.
     */
    private val errors = mutableListOf<DomainException>()
    private val events = mutableListOf<CartDomainEvent>()

    /** A backend per test on the class's port, so that each test starts from the seed's cart. */
    @Before
    fun startBackend() {
        // The port is the one pickPort reserved, which the app was pointed at before it started.
        backend = StubBackend.start(System.getProperty("stubs.seed"), port)
    }

    @After
    fun tearDown() {
        // Stopped so that the next test's application can start its Koin graph afresh.
        stopKoin()
        backend.stop()
    }

    @Test
    fun amountChangesCloseTogetherGoOutAsOneRequestWithTheLastAmounts() {
        // Amount 3 for offer 5101 is followed 500 ms later by amount 4 for it and amount 1 for
        // offer 5104; after 1200 ms more nothing has gone out, and the single batch then carries
        // only the last amount per offer.
        start()
        processor.onProductAmountChanged(change(5101, 3, 12))
        idle(5)
        processor.onProductAmountChanged(change(5101, 4, 12))
        processor.onProductAmountChanged(change(5104, 1, 30))
        idle(12)
        assertTrue("sent before the buffer was quiet", repository.sent.isEmpty())

        waitUntil { repository.sent.isNotEmpty() && processor.cartState.get().summary.amount.value.toInt() == 5 }
        assertEquals(listOf(listOf(5101L to 4, 5104L to 1)), repository.sent)
        // 5103 is in the seed's cart and untouched, 5104 is newly added.
        assertEquals(setOf(5101L, 5103L, 5104L), processor.cartState.get().offerIds.map { it.value }.toSet())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aChangeWhileAPromocodeIsAppliedIsRefusedAsBusy() {
        start()
        // Set before addPromocode, so the processor is held inside applyPromocode while the amount
        // change arrives.
        repository.gate = CompletableDeferred()
        // Launched without waiting, as the call suspends at the gate.
        main { processor.addPromocode(PromoCode("WELCOME10")) }
        idle(2)

        processor.onProductAmountChanged(change(5101, 3, 12))
        idle(2)
        // The change is refused at once and reported through cartErrorFlow, not queued.
        assertTrue(errors.toString(), errors.single() is BusyCartProcessorException)

        repository.gate!!.complete(Unit)
        waitUntil { processor.cartState.get().summary.promocode != null }
        // After the promocode has finished, 2000 ms more of looper time still brings no send of
        // the refused change.
        idle(20)
        assertTrue("the refused change was sent", repository.sent.isEmpty())
    }

    @Test
    fun aFailedSyncIsTriedTwiceThenReportedAndTheCartKept() {
        start()
        // With offer 9999 the sync ends in a CartSyncException here.
        processor.onProductAmountChanged(change(9999, 1, 5))

        waitUntil { errors.isNotEmpty() }
        assertTrue(errors.single() is CartSyncException)
        // Two recorded sends are two attempts, as recording precedes each real call.
        assertEquals(2, repository.sent.size)
        // The cart still holds the seed's offers only, without 9999.
        assertEquals(setOf(5101L, 5103L), processor.cartState.get().offerIds.map { it.value }.toSet())
        assertTrue(events.last() is CartDomainEvent.SyncFailed)

        // Idle again: the next change is taken, and the failed one is not sent again.
        processor.onProductAmountChanged(change(5101, 1, 12))
        waitUntil { events.last() is CartDomainEvent.Synced }
        // Only the new change is sent; the failed 9999 change is not carried over.
        assertEquals(listOf(5101L to 1), repository.sent.last())
    }

    @Test
    fun promocodeBranches() {
        start()
        main { processor.addPromocode(PromoCode("NOPE")) }
        waitUntil { events.any { it is CartDomainEvent.PromocodeFailed } }
        val failed = events.filterIsInstance<CartDomainEvent.PromocodeFailed>().single()
        // applying is true, as the failure came from adding a code rather than removing one.
        assertTrue(failed.error is InvalidPromocodeException && failed.applying)
        assertEquals(null, processor.cartState.get().summary.promocode)

        main { processor.addPromocode(PromoCode("MINUS300")) }
        waitUntil { processor.cartState.get().summary.promocode?.value == "MINUS300" }
        // 148000 is 30000 below the 178000 the cart returns to once the code is removed.
        assertEquals(148000L, processor.cartState.get().summary.price.value)

        main { processor.removePromocode() }
        waitUntil { processor.cartState.get().summary.promocode == null }
        assertEquals(178000L, processor.cartState.get().summary.price.value)

        // A server that answers with the cart but has not applied the code: the code is not taken either.
        val api = koin.get<CartApi>()
        // The fake answers applyPromocode with the plain cart, so the repository must see that no
        // code was applied and throw.
        val ignoring = object : CartApi by api {
            override suspend fun applyPromocode(request: PromocodeApplyingRequestRemote) = api.getCart()
        }
        assertThrows(InvalidPromocodeException::class.java) {
            runBlocking { CartRepositoryImpl(ignoring, CartMapper()).applyPromocode(PromoCode("WELCOME10")) }
        }
    }

    /** Logs the seed user in through the app's interactor (the token is stored) and starts the processor on its cart. */
    private fun start() {
        assertTrue(backend.logIn(PHONE) is Result.Success)
        // Main.immediate runs on the main looper, so these collectors only make progress while
        // idle pumps it.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { processor.cartErrorFlow.collect { errors += it } }
        scope.launch { processor.observeState().collect { events += it.event } }
        val init = scope.async { processor.initCart() }
        waitUntil { init.isCompleted }
        assertTrue(runBlocking { init.await() } is Either.Right)
        idle(20)
        // Cleared so each test sees only the sends its own changes cause.
        repository.sent.clear()
    }

    private fun main(block: suspend () -> Unit) {
        // Fire and forget; callers poll with waitUntil for the effect.
        CoroutineScope(Dispatchers.Main.immediate).launch { block() }
    }

    private fun change(offer: Long, amount: Int, free: Int) =
        CartProductChange(OfferId(offer), Amount(amount.toDouble()), Amount(free.toDouble()))

    private fun idle(times: Int = 1) = repeat(times) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Real time passes as well, so work off the main thread, such as network calls to the
        // backend, can complete between looper steps.
        Thread.sleep(20)
    }

    private fun waitUntil(condition: () -> Boolean) {
        // 80 rounds come to 8 s of looper time and at least 1.6 s of real time before the test
        // fails with the errors and events seen so far.
        repeat(80) {
            if (condition()) return
            idle()
        }
        fail("Waited in vain; errors $errors, events $events")
    }

    companion object {
        private var port = 0

        @JvmStatic
        @BeforeClass
        fun pickPort() {
            // Reserved before the application starts, since reserveBackendPort points the app's
            // backend URL at this port.
            port = reserveBackendPort()
        }

        private const val PHONE = "+79990000001"
    }
}
