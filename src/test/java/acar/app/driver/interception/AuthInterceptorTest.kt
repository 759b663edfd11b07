/*
 * Checks which headers each interceptor adds, using a JDK HttpServer bound to loopback on a
 * system-chosen port. The server records every request's headers under lowercase names and answers
 * 204. call sends one request through a client that holds only the interceptor under test. The
 * tests then read the recorded headers.
 */
package acar.app.driver.interception

import acar.app.driver.prefs.InitProvider
import acar.app.driver.utils.PrefHelper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var headers: Map<String, List<String>> = emptyMap()

    @Before
    fun setUp() {
        // Runs before any test writes PrefHelper.token or regToken, which the interceptors read.
        InitProvider.initKotPref(ApplicationProvider.getApplicationContext())
        server.createContext("/") { exchange ->
            headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }
            // A length of -1 sends no response body, so the call finishes right away.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun call(interceptor: okhttp3.Interceptor) {
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/api/driver").build()).execute().close()
    }

    @Test
    fun authorisedCallsCarryTheStoredTokenAndVersionHeaders() {
        PrefHelper.token = "token-42"
        // Seconds, not milliseconds; the current-time header is compared against this value.
        val before = System.currentTimeMillis() / 1000
        call(AuthInterceptor())
        assertEquals(listOf("token-42"), headers["authorization"])
        assertEquals(listOf("version 2.0"), headers["accept"])
        val time = headers.getValue("current-time").single().toLong()
        // The header must fall between the start time and five seconds after it; for example, a
        // start of 1000 accepts 1000 to 1005.
        assertTrue(time in before..before + 5)
    }

    @Test
    fun registrationCallsCarryTheRegistrationTokenNotTheSessionToken() {
        PrefHelper.token = "session"
        PrefHelper.regToken = "reg-7"
        // A session token is also stored, so the assertion shows the registration interceptor
        // picks regToken over it.
        call(RegInterceptor())
        assertEquals(listOf("reg-7"), headers["authorization"])
    }
}
