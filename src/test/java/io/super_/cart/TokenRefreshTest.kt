/*
 * Checks token refresh in the app against the class's shared stub backend. Each test logs the seed
 * user in through the app, overwrites the stored AuthStatus with an access token the backend does
 * not accept, and asks for the profile: with the real refresh token the call succeeds and a new
 * access token is stored, with an unknown one the call fails and the user is left unauthorized.
 */
package io.super_.cart

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.sysavik.cosmetic.BackendTest
import ru.sysavik.cosmetic.logIn

/** The app started as Android starts it, against the stub backend: a 401 refreshes the token. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    /**
     * Stops the Koin graph the application started, so the next test's application can start its
     * own.
     */
    @After
    fun tearDown() = stopKoin()

    private fun logIn(): AuthTokens = (backend.logIn(PHONE) as Result.Success).value

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        val tokens = logIn()
        val settings = koin.get<AppSettings>()
        // The real refresh token is kept, so only the access token is rejected.
        settings.setAuthStatus(AuthStatus.Authorized("expired", tokens.refreshToken))

        val profile = runBlocking { koin.get<ProfileInteractor>().getProfile(true) }

        assertTrue(profile is Result.Success)
        val status = settings.getAuthStatus() as AuthStatus.Authorized
        // The stored access token was replaced by the refresh.
        assertNotEquals("expired", status.accessToken)
    }

    @Test
    fun failedRefreshLogsTheUserOut() {
        logIn()
        // Both tokens are unknown to the backend, so the refresh itself fails.
        koin.get<AppSettings>().setAuthStatus(AuthStatus.Authorized("expired", "unknown"))

        val profile = runBlocking { koin.get<ProfileInteractor>().getProfile(true) }

        assertTrue(profile is Result.Failure)
        // A failed refresh leaves the stored state Unauthorized.
        assertEquals(AuthStatus.Unauthorized, koin.get<AuthorizationInteractor>().state())
    }

    companion object {
        private const val PHONE = "+79990000001"
    }
}
