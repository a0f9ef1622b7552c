/*
 * Loads four main-screen blocks in parallel and merges them into one Result, and lets one caller
 * preload that Result for another to take once. getBlocks starts the four loads, awaits them in a
 * fixed order, keeps only blocks with items, and fails only when none are left. getUserContent
 * stores its result in cachedBlocks, and getScreenBlocks hands that result out once and clears it,
 * or loads afresh. Both public methods read and write cachedBlocks only while holding loadMutex.
 */
package io.super_.cart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.domain.DomainException.Common.GeneralException

/**
 * Интерактор для главного экрана
 * Отвечает за загрузку и обработку данных для отображения блоков главного экрана
 */
public class MainScreenInteractor(
    private val repository: MainScreenRepository,
) {

    /**
     * The loads run under this scope's SupervisorJob, not as children of the caller. One failing
     * load does not cancel the others, and a cancelled caller stops awaiting without cancelling
     * the loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A null value means nothing is preloaded. It can hold a Failure as well as a Success, and
     * either one is handed out once.
     */
    private var cachedBlocks: Result<DomainException, List<ListItem>>? = null

    /**
     * Serialises access to cachedBlocks between getScreenBlocks and getUserContent.
     */
    private val loadMutex = Mutex()

    /**
     * Возвращает блоки для главного экрана
     *
     * @return [Result]<[DomainException], [List]<[HomeBlock]>> - результат загрузки блоков главного экрана
     * - [Result.Success]<[List]<[HomeBlock]>> - если загружен хотя бы один непустой блок
     * - [Result.Failure]<[DomainException]> - если не удалось получить ни одного непустого блока
     */
    public suspend fun getBlocks(): Result<DomainException, List<ListItem>> {
        return try {
            val bannersDeferred = scope.async {
                // Each load catches its own errors and returns them as a value, so await never
                // throws for an ordinary failure. The other blocks can still be shown.
                try {
                    Result.Success(repository.loadDetails())
                } catch (e: Exception) {
                    // Cancellation is rethrown so it is never turned into a Failure block.
                    // Exceptions for which shouldRethrow returns true also propagate.
                    if (e is CancellationException) throw e
                    if (shouldRethrow(e)) throw e
                    // Non-domain exceptions are wrapped in GeneralException so every Failure
                    // carries a DomainException.
                    Result.Failure(e as? DomainException ?: GeneralException(e))
                }
            }

            val hitProductsDeferred = scope.async {
                try {
                    Result.Success(
                        repository.loadList(
                            category = ListCategory.Popular,
                            order = SortOrder.DateDesc,
                        )
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    if (shouldRethrow(e)) throw e
                    Result.Failure(e as? DomainException ?: GeneralException(e))
                }
            }

            val newProductsDeferred = scope.async {
                try {
                    Result.Success(
                        repository.loadList(
                            category = ListCategory.New,
                            order = SortOrder.DateDesc
                        )
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    if (shouldRethrow(e)) throw e
                    Result.Failure(e as? DomainException ?: GeneralException(e))
                }
            }

            val brandsDeferred = scope.async {
                try {
                    Result.Success(repository.loadSummary())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    if (shouldRethrow(e)) throw e
                    Result.Failure(e as? DomainException ?: GeneralException(e))
                }
            }

            val loadedBlocks = mutableListOf<HomeBlock>()
            // Every Failure below overwrites this value. It ends up holding the failure of the
            // last failing load in await order: banners, popular, new, summary.
            var firstDomainException: DomainException? = null

            when (val bannersResult = bannersDeferred.await()) {
                is Result.Success -> loadedBlocks.add(bannersResult.value)
                is Result.Failure -> firstDomainException = bannersResult.value
            }

            when (val hitResult = hitProductsDeferred.await()) {
                is Result.Success -> loadedBlocks.add(
                    HomeBlock.ProductsBlock(
                        UiText.Resource(R.string.main_screen_popular_products_carousel),
                        hitResult.value,
                        "hit",
                    )
                )
                is Result.Failure -> firstDomainException = hitResult.value
            }

            when (val newResult = newProductsDeferred.await()) {
                is Result.Success -> loadedBlocks.add(
                    HomeBlock.ProductsBlock(
                        UiText.Resource(R.string.main_screen_new_products_carousel),
                        newResult.value,
                        "new",
                    )
                )
                is Result.Failure -> firstDomainException = newResult.value
            }

            when (val brandsResult = brandsDeferred.await()) {
                is Result.Success -> loadedBlocks.add(brandsResult.value)
                is Result.Failure -> firstDomainException = brandsResult.value
            }

            // Example: the details block loads but has no items, and the other three loads fail.
            // Nothing passes this filter, so the summary load's failure is thrown below.
            val filteredBlocks = loadedBlocks.filter { it.getItems().isNotEmpty() }

            if (filteredBlocks.isEmpty()) {
                // The outer catch turns this into a Failure. The generic exception is used only
                // when every load succeeded but every block was empty.
                throw firstDomainException
                    ?: GeneralException(IllegalStateException("Произошла ошибка при загрузке блоков главного экрана"))
            }

            Result.Success(filteredBlocks)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (shouldRethrow(e)) throw e
            Result.Failure(e as? DomainException ?: GeneralException(e))
        }
    }

    /**
     * Отдаёт предзагруженные блоки, сбрасывая их, либо загружает блоки заново
     */
    public suspend fun getScreenBlocks(): Result<DomainException, List<ListItem>> = loadMutex.withLock {
        // The lock is held during getBlocks, so a concurrent getUserContent waits to store its
        // result. That result then stays cached for the next call.
        val result = cachedBlocks ?: getBlocks()
        cachedBlocks = null
        result
    }

    /**
     * Загружает блоки заранее, сохраняет результат для [getScreenBlocks] и возвращает его
     */
    public suspend fun getUserContent(): Result<DomainException, List<ListItem>> {
        // Loads outside the lock so getScreenBlocks is not blocked meanwhile. Storing overwrites
        // any earlier result that was not taken.
        val result = getBlocks()
        loadMutex.withLock {
            cachedBlocks = result
        }
        return result
    }
}
