package io.super_.cart

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The app started as Android starts it, against the stub backend: a 401 refreshes the token. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    private fun logIn(): AuthTokens = runBlocking {
        val interactor = koin.get<AuthorizationInteractor>()
        val otp = (interactor.requestOtp(PHONE) as Result.Success).value
        val verified = (interactor.verifyOtp(OtpRequest(otp.attemptId, PHONE, backend.lastOtp(PHONE))) as Result.Success).value
        (interactor.getToken(verified.idCode) as Result.Success).value
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        val tokens = logIn()
        val settings = koin.get<AppSettings>()
        settings.setAuthStatus(AuthStatus.Authorized("expired", tokens.refreshToken))

        val profile = runBlocking { koin.get<ProfileInteractor>().getProfile(true) }

        assertTrue(profile is Result.Success)
        val status = settings.getAuthStatus() as AuthStatus.Authorized
        assertNotEquals("expired", status.accessToken)
    }

    @Test
    fun failedRefreshLogsTheUserOut() {
        logIn()
        koin.get<AppSettings>().setAuthStatus(AuthStatus.Authorized("expired", "unknown"))

        val profile = runBlocking { koin.get<ProfileInteractor>().getProfile(true) }

        assertTrue(profile is Result.Failure)
        assertEquals(AuthStatus.Unauthorized, koin.get<AuthorizationInteractor>().state())
    }

    companion object {
        private const val PHONE = "+79990000001"
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StubBackend.start(System.getProperty("stubs.seed"), 0)
            System.setProperty("backend.url", backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
