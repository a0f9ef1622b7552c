/*
 * Runs code so that any Throwable it throws is first passed to the subclass's onError and then
 * turned into a result. The result comes from a failure function or, in the Or variants, from a
 * fixed fallback.
 */
package io.super_.cart

abstract class ExceptionHandler {

    abstract fun onError(throwable: Throwable)

    fun <T> runCatching(
        block: () -> T,
        onFailure: (Throwable) -> T,
    ): T = kotlin.runCatching { block() }.onFailure { onError(it) }.getOrElse {
        onFailure(it)
    }

    fun <T> runCatchingOr(fallback: T, block: () -> T): T =
        runCatching(block, ReturnValueOnError(fallback))


    fun runCatchingUnit(block: () -> Unit) = runCatchingOr(Unit, block)

    suspend fun <T> runCatchingSuspending(
        block: suspend () -> T,
        onFailure: (Throwable) -> T,
    ): T {
        return try {
            block()
        } catch (t: Throwable) {
            // onError sees the throwable before onFailure builds the value, the same order as in
            // runCatching.
            onError(t)
            onFailure(t)
        }
    }

    suspend fun <T> runCatchingSuspendingOr(fallback: T, block: suspend () -> T): T =
        runCatchingSuspending(block, ReturnValueOnFailure(fallback))
}
