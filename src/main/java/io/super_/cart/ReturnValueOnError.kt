/*
 * Failure function that ignores the throwable and returns value.
 */
package io.super_.cart

internal class ReturnValueOnError<T>(
  private val value: T,
) : (Throwable) -> T {

    override operator fun invoke(it: Throwable): T = value
}
