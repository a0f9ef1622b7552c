package io.super_.cart

// Ignores failures of the background logout request.
class LogoutCompletionHandler : ContextElement(ErrorHandler2.Creator.instance), ErrorHandler2 {
    /**
     * The empty body drops every error, because the local logout has already been applied.
     */
    override fun handleError(throwable: Throwable) {}
}
