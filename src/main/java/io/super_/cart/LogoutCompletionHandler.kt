/*
 * Supplies the exception handler that AuthorizationRepositoryImpl passes to its logout launch. Its
 * empty handleException neither logs nor rethrows what it receives.
 */
package io.super_.cart

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Ignores failures of the background logout request.
class LogoutCompletionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
