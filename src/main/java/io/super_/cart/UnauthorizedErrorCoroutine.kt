package io.super_.cart

/**
 * Suspending block of the unauthorized error handler; returns the result of the interactor call.
 */
class UnauthorizedErrorCoroutine(
    private val handler: TokenRefresher,
) {

    /**
     * Each call starts a new refresh and returns its result unchanged.
     */
    suspend operator fun invoke() = handler.authorizationInteractor.refresh()
}
