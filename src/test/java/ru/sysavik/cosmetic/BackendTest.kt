package ru.sysavik.cosmetic

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.super_.cart.AuthTokens
import io.super_.cart.AuthorizationInteractor
import io.super_.cart.OtpRequest
import io.super_.cart.OtpVerificationResult
import io.super_.cart.Result
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import ru.sysavik.cosmetic.base.domain.DomainException
import stubs.backend.StubBackend

/**
 * A test class whose app talks to the stub backend: [backend] serves the seed from before the class's
 * first test (so that the app's network client is pointed at it) until after its last. A class that
 * serves another seed declares its own `startBackend`, which JUnit then runs instead of this one.
 */
abstract class BackendTest {

    companion object {
        lateinit var backend: StubBackend

        /** Starts the stub backend with [seed] on [port] (0: a free one) and points the app at it. */
        fun serve(seed: String = System.getProperty("stubs.seed"), port: Int = 0): StubBackend =
            StubBackend.start(seed, port).also { System.setProperty("backend.url", it.baseUrl()) }

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = serve()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}

/**
 * Points the app at a free port and returns it, for a class that starts its own backend there before each
 * test (so that each test begins from the seed). Call it before the application starts.
 */
fun reserveBackendPort(): Int {
    val backend = BackendTest.serve()
    val port = backend.port()
    backend.stop()
    return port
}

/** Verifies [phone] through the app's AuthorizationInteractor, with the code this backend sent. */
fun StubBackend.verify(phone: String): OtpVerificationResult = runBlocking {
    val auth = GlobalContext.get().get<AuthorizationInteractor>()
    val otp = (auth.requestOtp(phone) as Result.Success).value
    (auth.verifyOtp(OtpRequest(otp.attemptId, phone, lastOtp(phone))) as Result.Success).value
}

/** Logs the registered user of [phone] in through the app's AuthorizationInteractor, which stores the tokens. */
fun StubBackend.logIn(phone: String): Result<DomainException, AuthTokens> =
    runBlocking { GlobalContext.get().get<AuthorizationInteractor>().getToken(verify(phone).idCode) }

/** A seed file: the test seed with 22 more creams (category 11, brand 1), so that a list has more than one page. */
fun seedWithMoreCreams(): String {
    val seed = Gson().fromJson(File(System.getProperty("stubs.seed")).readText(), JsonObject::class.java)
    val products = seed.getAsJsonArray("products")
    val model = products[0].asJsonObject
    repeat(22) { i ->
        products.add(model.deepCopy().apply {
            addProperty("id", 201 + i)
            addProperty("offer_id", 5201 + i)
            getAsJsonObject("properties").addProperty("name", "Крем для рук №${i + 1}")
            add("carousels", JsonArray())
        })
    }
    val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
    return file.path
}
