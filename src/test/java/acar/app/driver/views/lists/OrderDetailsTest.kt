/*
 * Drives the order details screens through lists.Screen on a tall 360×1200 dp window. Each test
 * builds its own TestGraph, opens the app on the map, and clicks through lists into
 * OrderDetailsScreen. It then checks the server: orderStatus reaches the numbers a test waits for,
 * or a history order shows its sums and its polyline. Stored PrefHelper filters are reset before
 * each test, because they persist between tests.
 */
package acar.app.driver.views.lists

import acar.app.driver.TestGraph
import acar.app.driver.utils.PrefHelper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer.DEMO_PHONE

/** Order details: accepting free orders and pre-orders, answering for own pre-orders, history receipts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class OrderDetailsTest {

    /**
     * The server lives in the graph, and tearDown stops it.
     */
    private val graph = TestGraph(ApplicationProvider.getApplicationContext())
    /**
     * The screen is lateinit because one test seeds the server before calling onMap. The
     * isInitialized check in tearDown keeps a test that fails before onMap from failing again in
     * teardown.
     */
    private lateinit var screen: Screen

    @Before
    fun storedFilters() {
        // Only "today" is selected for pre-orders and own orders, so the tests must click Tomorrow
        // to reach pre-orders dated tomorrow.
        PrefHelper.Work.isPreOrderTodaySelected = true
        PrefHelper.Work.isPreOrderTomorrowSelected = false
        PrefHelper.Work.isMyOrderTodaySelected = true
        PrefHelper.Work.isMyOrderTomorrowSelected = false
    }

    @After
    fun tearDown() {
        if (::screen.isInitialized) screen.close()
        graph.stop()
    }

    @Test
    fun aFreeOrderIsAcceptedFromItsDetails() {
        screen = Screen.onMap(graph)
        screen.click("Current")
        screen.click("Tverskaya st, 1")
        screen.waitForRoute("OrderDetailsScreen")
        screen.click("Apply")
        // Order 1001 counts as taken once the server reports status 3.
        screen.waitUntil("the order taken") { graph.server.orderStatus(1001) == 3 }
        screen.waitForRoute("OrdersScreen")
    }

    @Test
    fun aPreOrderIsAcceptedThenRefusedFromMyOrders() {
        screen = Screen.onMap(graph)
        screen.click("Pre-orders")
        screen.click("Tomorrow")
        screen.click("Airport")
        screen.click("Domodedovo airport")
        screen.waitForRoute("OrderDetailsScreen")
        screen.click("Apply")
        // Accepting pre-order 1005 moves it to status 22. Refusing it at the end of the test
        // should bring it back to status 1.
        screen.waitUntil("the pre-order taken") { graph.server.orderStatus(1005) == 22 }
        screen.waitForRoute("OrdersScreen")

        openMyOrderFromTheMap("Domodedovo airport")
        screen.click("Refuse")
        screen.waitUntil("the pre-order given back") { graph.server.orderStatus(1005) == 1 }
    }

    @Test
    fun aPreOrderTheServerAsksAboutIsConfirmed() {
        screen = Screen.onMap(graph)
        // The server changes after the map is already open, so the app has to pick up the taken
        // pre-order and the confirmation request on its own.
        graph.server.takePreOrder(DEMO_PHONE, 1003)
        graph.server.requestDelayedConfirmation(1003)
        openMyOrderFromTheMap("Nikolskaya st, 4")
        screen.waitForText("Confirm")
        // A drag of 200 px to the right on the image described as right_image answers the server's
        // confirmation request.
        screen.swipeImage("right_image", 200f)
        // nothing else to drive, so the confirmed pre-order becomes the current order
        screen.waitUntil("the pre-order confirmed") { graph.server.orderStatus(1003) == 3 }
    }

    @Test
    fun aHistoryOrderShowsItsReceiptAndTheDrivenTrack() {
        // These three latitude and longitude pairs are compared exactly and in order with the
        // drawn polyline.
        val track = arrayOf(doubleArrayOf(55.7575, 37.6130), doubleArrayOf(55.7550, 37.6050), doubleArrayOf(55.7520, 37.5930))
        // The demo driver is seeded here so the completed order can be added before onMap runs.
        graph.server.seedDemo()
        // The order finished 3,600,000 ms, or one hour, ago, with a price of 900.0.
        val id = graph.server.addCompletedOrder(DEMO_PHONE, System.currentTimeMillis() - 3_600_000L, "Tverskaya st, 1", 55.7575, 37.6130,
            "Arbat st, 10", 55.7520, 37.5930, 900.0, 1, *track)
        screen = Screen.onMap(graph)
        screen.clickImage("ava_image")
        screen.waitForRoute("ProfileScreen")
        screen.click("History")
        screen.waitForRoute("OrdersScreen")
        screen.click("Tverskaya st, 1")
        screen.waitForRoute("OrderDetailsScreen")
        screen.waitForText("Order no. $id")
        // The receipt must show 900.00, together with 90.00 and 810.00, which add up to 900.
        for (value in listOf("900.00", "90.00", "810.00", "Arbat st, 10")) screen.waitForText(value)

        // The track is drawn after the screen appears, so the test polls until a polyline exists.
        screen.waitUntil("the track drawn") { polylines().isNotEmpty() }
        // single() also fails if more than one polyline is drawn.
        assertEquals(track.map { it.toList() }, polylines().single().points.map { listOf(it.latitude, it.longitude) })
    }

    /** Routes and tracks drawn on the maps the activity shows. */
    private fun polylines(): List<Polyline> {
        val maps = ArrayList<MapView>()
        // This walks the whole view tree from the decor view and collects every MapView, including
        // those in nested groups.
        fun find(v: View) { if (v is MapView) maps += v; if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(screen.activity.window.decorView)
        // The collection's children are read through its private field. Only top-level objects are
        // seen, because nested collections are filtered out by the PolylineMapObject filter.
        val children = MapObjectCollection::class.java.getDeclaredField("children").apply { isAccessible = true }
        return maps.flatMap { children.get(it.mapWindow.map.mapObjects) as List<*> }.filterIsInstance<PolylineMapObject>().map { it.geometry }
    }

    private fun openMyOrderFromTheMap(address: String) {
        // The back icon is tapped at most three times, stopping once the route is MapScreen. The
        // route is not checked afterwards.
        repeat(3) { if (screen.route != "MapScreen") screen.clickImage("iconLeft") }
        screen.click("My orders")
        screen.waitForRoute("OrdersScreen")
        // Tomorrow is chosen because the stored filters select only today.
        screen.click("Tomorrow")
        screen.click(address)
        screen.waitForRoute("OrderDetailsScreen")
    }
}
