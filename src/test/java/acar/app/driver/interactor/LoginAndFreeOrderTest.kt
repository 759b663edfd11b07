package acar.app.driver.interactor

import acar.app.driver.TestGraph
import acar.app.driver.utils.PrefHelper
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAndFreeOrderTest {

    private val graph = TestGraph(ApplicationProvider.getApplicationContext())
    private val phone = graph.server.seedDemo()
    private val location = Location("gps").apply { latitude = 55.75; longitude = 37.62 }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun smsCodeLogsInAndAFreeOrderCanBeAccepted() = runBlocking {
        assertNotNull(graph.registration.preRegistration(phone) {})
        val code = graph.server.smsCodeFor(phone).toInt()
        val driver = graph.registration.registration(phone, code, "push-token", location)
        // Later calls read their token from PrefHelper, so storing it here is what lets
        // getFreeOrders succeed.
        PrefHelper.token = driver!!.token!!

        val orders = graph.freeOrders.getFreeOrders(null, null, 0)!!
        val order = orders.first()
        assertEquals(200, graph.freeOrders.acceptFreeOrder(order.id, 5))
        assertEquals(3, graph.server.orderStatus(order.id))
    }

    @Test
    fun aWrongSmsCodeGivesNoDriver() = runBlocking {
        graph.registration.preRegistration(phone) {}
        // Adding one modulo 10000 always gives a different four-digit code; for example, 9999
        // becomes 0.
        val wrong = (graph.server.smsCodeFor(phone).toInt() + 1) % 10000
        assertNull(graph.registration.registration(phone, wrong, "push-token", location))
    }

    @Test
    fun callsWithoutAStoredTokenAreRefused() = runBlocking {
        PrefHelper.token = ""
        // With an empty stored token the interactor returns null rather than a list.
        assertNull(graph.freeOrders.getFreeOrders(null, null, 0))
    }
}
