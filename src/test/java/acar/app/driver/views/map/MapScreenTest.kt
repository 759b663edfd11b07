/*
 * Runs the driver app's map screen end to end under Robolectric against the backend held by
 * `Driving`, and checks both the UI and what the server records. Each test seeds orders on
 * `server` and starts the app. It then puts the driver online and works through the screen by
 * clicks and swipes. `waitFor` polls until the server's order status or the view model's
 * `orderLong` reaches the expected value. Robolectric shadows fake a GPS fix, capture started
 * intents and hide installed activities, and `driving.stop()` ends each test.
 */
package acar.app.driver.views.map

import acar.app.driver.R
import acar.app.driver.StartFlow
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.login.Screen
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.yandex.mapkit.mapview.MapView
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map screen and working an order on it: own position, the work switch, offer, statuses, tolls, cancel, call, navigator, pre-order. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own `Driving` and, through
     * it, its own `server`.
     */
    private val driving = Driving()
    private val server = driving.server

    @After
    fun tearDown() = driving.stop()

    /**
     * Creates an offered order between two named places with fixed coordinates and a price of
     * 700.0, and returns the id that later status, toll and total lookups take.
     */
    private fun offer() = server.offerOrder("Kievsky station", 55.743, 37.566, "Red Square", 55.754, 37.621, 700.0, 1)

    /**
     * Depth-first search of the view tree. It returns the view itself if it is a MapView,
     * otherwise the first MapView found among its children, or null when there is none.
     * `firstNotNullOfOrNull` stops at the first hit.
     */
    private fun View.mapView(): MapView? = this as? MapView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).mapView() } }

    @Test
    fun theMapCentresOnOwnPositionAndGoingOnlineIsSavedAndSent() {
        driving.start()
        // The camera target is later compared with these coordinates: latitude exactly, longitude
        // within 1e-9.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.7601; longitude = 37.6182; time = System.currentTimeMillis() }
        // The fix is handed to the shadowed LocationManager before the button is pressed, so the
        // app has a position to centre on.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // the location button (the compass button below it carries the same description)
        driving.clickDescribed("location_image")
        val map = checkNotNull(driving.activity.window.decorView.mapView()).mapWindow.map
        // Exact equality, so the wait only ends once the camera target has reached the fix's
        // latitude itself.
        driving.waitFor("the map on own position") { map.cameraPosition.target.latitude == 55.7601 }
        assertEquals(37.6182, map.cameraPosition.target.longitude, 1e-9)

        driving.goOnline()
        assertTrue(PrefHelper.Work.isGettingOrders)
        // Toggling the work switch off must both tell the server (the driver is no longer online
        // there) and clear the stored flag that `goOnline` set.
        Screen.toggle()
        driving.waitFor("the driver offline") { !server.isOnline(driving.phone) }
        assertFalse(PrefHelper.Work.isGettingOrders)
    }

    @Test
    fun anOfferedOrderAcceptedAndCompletedReachesTheCompletedState() {
        val id = offer()
        // Marks the order's route as using toll roads before the app starts; the test later
        // expects the toll dialog when the order is closed.
        server.routeOverTollRoads(id)
        driving.start().goOnline()

        driving.swipeOffer(id, accept = true)
        driving.waitFor("the order accepted") { server.orderStatus(id) == 3 }
        // Each step names the button text to press and the server status expected after it, so the
        // statuses must follow in the order 3, 4, 5.
        driving.nextStatus(R.string.waiting_for_client, id, 4)
        driving.nextStatus(R.string.start_order, id, 5)

        // a pause while the client is in the car is counted and sent as paid waiting
        driving.waitFor("the pause button") { runCatching { driving.clickDescribed("pause_image") }.isSuccess }
        driving.waitFor("two paused seconds") { PrefHelper.Timers.ClientInCar.timerClientInCarPause >= 2 }
        // The second click ends the pause once at least two seconds are counted, which the check
        // on `waitSecondsOf` relies on.
        driving.clickDescribed("pause_image")

        Screen.click(driving.text(R.string.close_order))
        Screen.click(driving.text(R.string.confirm))
        driving.waitFor("the toll roads dialog") { Screen.shows(driving.text(R.string.toll_roads_title)) }
        // The 150 typed here is the toll that `tollOf(id)` must return afterwards.
        Screen.type("150")
        Screen.click(driving.text(R.string.save))
        driving.waitFor("the completed-order summary") { Screen.shows(driving.text(R.string.order_number, id)) }

        driving.waitFor("the order completed") { server.orderStatus(id) == 6 }
        assertEquals(150.0, server.tollOf(id), 0.0)
        assertTrue(server.waitSecondsOf(id) >= 2)
        // the summary shows the order as the server completed it, with its destination
        driving.waitFor("the server's total") { Screen.shows(driving.text(R.string.order_price, "${Math.round(server.totalOf(id))}")) }
        val to = Screen.bounds("Red Square")
        assertTrue(to.width > 0 && to.height > 0)
        // After the summary, the view model's order goes back to null, which leaves the map free
        // for the next offer.
        driving.waitFor("the map free again") { driving.model.orderLong.value == null }
    }

    @Test
    fun aRefusedOfferIsFreedAndAnOrderCancelledAfterArrivalIsCancelled() {
        val refused = offer()
        server.setTimes(30, 0)
        driving.start().goOnline()

        driving.swipeOffer(refused, accept = false)
        // Refusing sends the order back to status 1 on the server and also clears the offer from
        // the view model.
        driving.waitFor("the offer refused") { server.orderStatus(refused) == 1 && driving.model.orderLong.value == null }

        val taken = offer()
        driving.swipeOffer(taken, accept = true)
        driving.waitFor("the order accepted") { server.orderStatus(taken) == 3 }
        driving.nextStatus(R.string.waiting_for_client, taken, 4)
        driving.waitFor("the cancel button") { Screen.shows("Х") }
        Screen.click("Х")
        Screen.click(driving.text(R.string.yes_approve_cancel))
        // Cancelling after arrival sets status 0 on the server and clears the view model's order.
        driving.waitFor("the order cancelled") { server.orderStatus(taken) == 0 && driving.model.orderLong.value == null }
    }

    @Test
    fun anOfferNotAnsweredInItsTimeIsWithdrawn() {
        server.setTimes(20, 300)
        driving.start().goOnline()
        val id = offer()

        driving.waitFor("the offer with its countdown") { driving.model.orderLong.value?.id == id && Screen.shows("00:0") }
        // the countdown ends before the stand-in's grace time, while the order is still offered there
        driving.waitFor("the offer withdrawn") { driving.model.orderLong.value == null && server.orderStatus(id) == 14 }
        // No `acceptOrder` request may reach the server, so the withdrawal happened without any
        // answer from the driver.
        assertFalse(server.requests().any { it.contains("acceptOrder") })
    }

    @Test
    fun anOfferTheServerWithdrawsWhileTheMapShowsItIsCleared() {
        driving.start().goOnline()
        val id = offer()
        driving.waitFor("the offer") { driving.model.orderLong.value?.id == id && Screen.shows(driving.text(R.string.order_apply)) }
        // the stand-in now withdraws it after its grace time, long before the app's countdown ends
        server.setTimes(0, 300)
        // Unlike the unanswered-offer test, the order must not end at status 14 here.
        driving.waitFor("the offer withdrawn") { server.orderStatus(id) != 14 && driving.model.orderLong.value == null }
        assertFalse(Screen.shows(driving.text(R.string.order_apply)))
    }

    @Test
    fun theDriverCallsTheClientOpensANavigatorAndConfirmsAPreOrder() {
        // Midnight at the start of tomorrow in the system time zone, as epoch milliseconds; adding
        // 9 × 3 600 000 ms sets the pre-order for 09:00 tomorrow.
        val day = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val preOrder = server.addDistrictOrder(1, day + 9 * 3600_000L, "Nikolskaya st, 4", 55.758, 37.623, "Kursky station", 55.758, 37.661, 500.0, 1)
        // The pre-order is assigned to this driver before the app starts, so the later
        // confirmation request concerns an order the driver already holds.
        server.takePreOrder(driving.phone, preOrder)
        val id = offer()
        driving.start().goOnline()
        driving.swipeOffer(id, accept = true)
        driving.waitFor("the order accepted") { server.orderStatus(id) == 3 && Screen.shows(driving.text(R.string.waiting_for_client)) }

        // the screens earlier tests left open would take the call request: their lifecycle ends without their callbacks
        StartFlow.opened.filter { it !== driving.activity }.forEach { (it.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED }
        val started = shadowOf(driving.activity)
        // Polls the shadow's queue of started activities. `nextStartedActivity` removes each
        // intent it returns, so non-matching intents are dropped. The sequence ends at null, and
        // the wait repeats until a matching intent turns up.
        fun startedActivity(what: String, match: (Intent) -> Boolean): Intent {
            var intent: Intent? = null
            driving.waitFor(what) {
                intent = generateSequence { started.nextStartedActivity }.firstOrNull(match)
                intent != null
            }
            return intent!!
        }
        driving.clickDescribed("call_image")
        val call = startedActivity("the dialer") { it.action == Intent.ACTION_DIAL || it.action == Intent.ACTION_CALL }
        // The dialer must get a tel: URI with exactly the phone of the client in the view model's
        // current order.
        assertEquals("tel:${driving.model.orderLong.value!!.client!!.phone}", call.data.toString())

        driving.clickDescribed("more_image")
        Screen.click(driving.activity.naviList[1])
        startedActivity("the navigator") { it.`package` == "ru.yandex.yandexnavi" }
        // on a phone without Google Maps its navigator is reported, instead of ending the app
        shadowOf(driving.activity.application).checkActivities(true)
        driving.clickDescribed("more_image")
        Screen.click(driving.activity.naviList[0])
        val missing = driving.text(R.string.error_message_install_google_maps)
        driving.waitFor("the missing navigator reported") { Screen.shows(missing) }
        Screen.click(driving.text(R.string.close))

        // Asks the app to confirm the pre-order; after the driver confirms, the server has status
        // 23 and the question dialog is gone.
        server.requestDelayedConfirmation(preOrder)
        driving.waitFor("the pre-order question") { Screen.shows(driving.text(R.string.attention)) }
        Screen.click(driving.text(R.string.confirm))
        driving.waitFor("the pre-order confirmed") { server.orderStatus(preOrder) == 23 && !Screen.shows(driving.text(R.string.attention)) }
    }
}
