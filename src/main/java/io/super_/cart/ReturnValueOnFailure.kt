/*
 * Used by runCatchingSuspendingOr to return the fallback, whatever was thrown.
 */
package io.super_.cart

internal class ReturnValueOnFailure<T>(
  private val value: T,
) : (Throwable) -> T {

    override operator fun invoke(it: Throwable): T = value
}
