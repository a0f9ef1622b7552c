/*
 * Writes a verbose diagnostic log of the cart state whenever any of six sources changes. The init
 * block subscribes to the UI buffer, processor errors and state, sync results, the amounts cache
 * and the cart cache. Each emission calls logSnapshot, which reads every component's current state
 * into one log entry.
 */
package io.super_.cart

import org.koin.core.logger.Logger

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.sysavik.cosmetic.base.logger.CrashReporter

class CartLogger(
    private val cartProcessor: CartProcessor,
    private val syncStore: CartSynchronizer,
    private val cartCache: CartCache,
    private val uiBuffer: CartChangesBuffer,
    private val amountStore: ProductAmountsCache
) {

    private val scope = CoroutineUtils.defaultContext()

    /**
     * Collection starts in the constructor, so creating an instance is enough to begin logging,
     * and each flow runs in scope on its own.
     */
    init {

        uiBuffer.changesChannel
            .asSharedFlow()
            .onEach { logSnapshot("В UI-буффер корзины добавлены товары = $it") }
            .launchIn(scope)

        // Processor errors and state changes also go to crash-report breadcrumbs, while the other
        // sources reach only the verbose log.
        cartProcessor.errorChannel.asSharedFlow()
            .onEach { logSnapshot("Ошибка в CartProcessor = $it") }
            .onEach { CrashReporter.logBreadcrumb("Ошибка в CartProcessor = $it") }
            .launchIn(scope)

        cartProcessor.observeState()
            .onEach { logSnapshot("Состояние CartProcessor изменилось = $it") }
            .onEach { CrashReporter.logBreadcrumb("Состояние CartProcessor изменилось = $it") }
            .launchIn(scope)

        syncStore.resultFlow
            .onEach { logSnapshot("Состояние синхронизации изменилось SyncState = $it") }
            .launchIn(scope)

        amountStore.amounts.asSharedFlow()
            .onEach { logSnapshot("Состояние кэша товаров изменилось = $it") }
            .launchIn(scope)

        cartCache.observeCart()
            .onEach { logSnapshot("Состояние кэша корзины изменилось = ${it.products}") }
            .launchIn(scope)
    }

    /**
     * Only the text carries the emitted value. The other fields are read when the entry is
     * written, so they may already differ from the state that triggered it.
     */
    private suspend fun logSnapshot(text: String) {
        val state = cartProcessor.observeState().first()
        val cartCache = this.cartCache.currentCart().items.map { ProductsAmount(it.product.id, it.amount) }
        val amountCache = amountStore.get().items.map { ProductsAmount(it.productId, it.amount) }
        val syncState = syncStore.cartStateView
        val uiCartChangesBuffer = uiBuffer.getState()
        Logger.FOREST.logVerbose(
            """
            ~~~ start ~~~
            |text = $text
            |state = $state
            |cartCache = $cartCache
            |amountCache = $amountCache
            |syncState = $syncState
            |uiCartChangesBuffer = $uiCartChangesBuffer
            ~~~ end ~~~
        """.trimIndent()
        )
    }
}
