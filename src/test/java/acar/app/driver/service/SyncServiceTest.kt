package acar.app.driver.service

import acar.app.driver.StartFlow
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.OrderTimeModel
import acar.app.driver.model.Statistic
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.PrefHelper
import acar.app.driver.utils.location.LocationHelper
import acar.app.driver.utils.track.CSVFileWriter
import acar.app.driver.views.mainActivity.MainActivity
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncServiceTest : BackgroundTest() {

    /**
     * Keeps the controller in main so the teardown pauses and destroys the activity.
     */
    private fun start() = StartFlow.start().also { main = it }.get()

    /** Takes the free order and brings the client into the car, as the driver would. */
    private fun clientInCar(orderId: Long) = runBlocking {
        graph.freeOrders.acceptFreeOrder(orderId, 5)
        // The client-in-car time is set before updateStatus, which moves the order to status 5.
        OrderTimeModel.sClientInCarAt = DateHelper.csvSeconds()
        interactors.work.updateStatus(orderId)
        assertEquals(5, server.orderStatus(orderId))
    }

    /**
     * Wraps one fix in a LocationResult, the form the location callbacks accept.
     */
    private fun fix(lat: Double, lon: Double, accuracy: Float, time: Long) =
        LocationResult.create(listOf(Location("gps").also {
            it.latitude = lat; it.longitude = lon; it.accuracy = accuracy; it.time = time
        }))

    @Test
    fun aSyncTickWithANewOfferPutsTheOrderOnTheMap() {
        // Set before the activity starts, so the first sync tick already asks for offers.
        CurrentOrder.isGettingOrders.value = true
        val map = start().mapViewModel

        until("the offer on the map") { map.orderStatusState.value == OrderStatusState.DISPATCHER_ORDER && map.orderLong.value != null }
        assertEquals(14, server.orderStatus(map.orderLong.value!!.id))
        assertEquals(2, Statistic.myCurrentOrdersCount.intValue)
        assertEquals(3, Statistic.myPreOrdersCount.intValue)
        assertEquals("+78000000000", PrefHelper.Work.supportPhone)
    }

    @Test
    fun aSecondOrderOfferedWhileTheClientIsInTheCarIsShownAndTheFirstIsKept() {
        val first = server.addFreeOrder("Tverskaya st, 3", 55.757, 37.613, "Arbat st, 1", 55.752, 37.593, 400.0, 1)
        clientInCar(first)
        CurrentOrder.isGettingOrders.value = true
        val map = start().mapViewModel

        until("the second order on the map") { Statistic.secondOrderId.longValue > 0 && map.orderLong.value?.id == Statistic.secondOrderId.longValue }
        // While the second offer is shown, the order the client is riding in stays recorded in
        // currentOrderIdIfSecondOrder.
        assertEquals(first, CurrentOrder.currentOrderIdIfSecondOrder.longValue)
        assertEquals(14, server.orderStatus(Statistic.secondOrderId.longValue))
    }

    @Test
    fun photoRequestsAndDelayedOrderConfirmationsArriveWithTheSync() {
        val preOrder = server.addDistrictOrder(1, System.currentTimeMillis() + 3_600_000, "Nikolskaya st, 4", 55.758, 37.623, "Kursky station", 55.758, 37.661, 500.0, 1)
        runBlocking { interactors.delayed.acceptDelayedOrder(preOrder) {} }
        // A pre-order awaiting confirmation and a car-photo request are both queued before start,
        // and both must arrive with the sync.
        server.requestDelayedConfirmation(preOrder)
        val askId = server.requestCarPhoto(phone, "Photo of the car, please")
        start()

        until("the photo request") { MainActivity.autoPhotoRequest.value != null }
        assertEquals(askId, MainActivity.autoPhotoRequest.value!!.id)
        until("the delayed order") { Statistic.isDelayedOrderId.longValue == preOrder }
    }

    @Test
    fun aProviderFixIsFilteredAndUploaded() {
        val sync: SyncService = start().bound("syncService")
        val helper = SyncService::class.java.getDeclaredField("locationHelper").apply { isAccessible = true }.get(sync) as LocationHelper
        val field = helper.javaClass.getDeclaredField("locationListener").apply { isAccessible = true }
        // The listener field stays null until the helper requests location updates, so the fix
        // can't be delivered before then.
        until("location updates requested") { field.get(helper) != null }
        val provider = field.get(helper) as LocationCallback

        provider.onLocationResult(fix(55.70, 37.50, 10f, 1_000))
        until("the first point uploaded") { server.lastPosition(phone)[0] == 55.70 }
        // a coarse fix a second later moves the estimate only a little way towards it
        provider.onLocationResult(fix(55.71, 37.50, 50f, 2_000))
        until("the second point uploaded") { server.lastPosition(phone)[0] != 55.70 }
        val lat = server.lastPosition(phone)[0]
        // The estimate must move above 55.70 but stay below the midpoint 55.705 of the two fixes.
        assertTrue("$lat", lat > 55.70 && lat < 55.705)
    }

    @Test
    fun theTripTrackIsWrittenAndUploadedWhenTheOrderCompletes() {
        val order = server.addFreeOrder("Tverskaya st, 3", 55.757, 37.613, "Arbat st, 1", 55.752, 37.593, 400.0, 1)
        clientInCar(order)
        val activity = start()
        val map = activity.mapViewModel
        until("the order on the map") { CurrentOrder.currentOrderId == order }

        // the system runs the service the activity started
        val started = shadowOf(app).nextStartedService
        // The activity asked for SyncService to start; the test runs its onStartCommand itself, as
        // the system would.
        assertEquals(SyncService::class.java.name, started.component?.className)
        activity.bound<SyncService>("syncService").onStartCommand(started, 0, 1)
        val location: LocationService = activity.bound("locationService")
        // The fix goes into the location service's callback, which writes the track rows for the
        // current order.
        val provider = LocationService::class.java.getDeclaredField("mLocationCallback").apply { isAccessible = true }.get(location) as LocationCallback
        provider.onLocationResult(fix(55.757, 37.613, 5f, 1_000))
        // The track file is named after the order id inside the writer's destination directory.
        val file = File(CSVFileWriter.getDestinationDirectory(app), "$order.csv")
        until("two track rows") { file.exists() && file.readLines().size >= 2 }
        SyncService.isTrackStop = true

        var sent = false
        OrderTimeModel.sCompleteOrderAt = DateHelper.csvSeconds()
        // sendTrack runs only from the completion callback, so sent turns true after both steps.
        map.setCompleteStatus(order, 0f) { map.sendTrack(order) { sent = true } }
        until("the track sent") { sent }
        assertEquals(6, server.orderStatus(order))
        // The uploaded track must start at the fix given above, and the local file is deleted once
        // it's sent.
        val track = runBlocking { interactors.orderInfo.getOrderTrack(order) }!!
        assertTrue(track.size >= 2)
        assertEquals(55.757, track[0][0], 1e-6)
        assertFalse(file.exists())
    }
}
