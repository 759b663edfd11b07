package acar.app.driver.views.lists

import acar.app.driver.TestGraph
import acar.app.driver.utils.PrefHelper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Order lists and pre-orders by district, opened from the map's order buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class OrderListsTest {

    private val graph = TestGraph(ApplicationProvider.getApplicationContext())

    @Before
    fun storedFilters() {
        // the app's own defaults: "today" chosen for every list
        PrefHelper.Work.isPreOrderTodaySelected = true
        PrefHelper.Work.isPreOrderTomorrowSelected = false
    }

    private lateinit var screen: Screen

    @After
    fun tearDown() {
        if (::screen.isInitialized) screen.close()
        graph.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured with real fonts, for the card's layout
    fun currentOrdersAreListedAndAPullReloadsThem() {
        val long = "Bolshaya Sadovaya st, 10, building 2, entrance 4"
        graph.server.addFreeOrder(long, 55.7670, 37.5930, "Kursky station", 55.7580, 37.6610, 500.0, 1)
        screen = Screen.onMap(graph)
        screen.click("Current")
        screen.waitForRoute("OrdersScreen")
        screen.waitForText("Tverskaya st, 1")
        // a long pickup address stays inside its card, before the class chip, instead of running
        // under the chip or past the card's edge (2dp from it, where the price is 10dp from it)
        val address = screen.bounds(long)
        assertTrue(screen.allBounds("Econom").none { it.overlaps(address) })
        assertTrue(address.left >= screen.bounds("500.00").left - 8)
        screen.waitForText("Leninsky pr, 30")
        assertFalse("pre-orders are not current orders", "Nikolskaya st, 4" in screen.texts())
        // the class filter shows above the list
        val all = screen.bounds("Все")
        assertTrue(all.width > 0 && all.height > 0 && all.bottom <= screen.bounds("Tverskaya st, 1").top)

        graph.server.addFreeOrder("Lubyanka sq, 2", 55.7600, 37.6270, "Kursky station", 55.7580, 37.6610, 700.0, 1)
        // an order by taximeter has no destination
        graph.server.addFreeOrder("Arbat st, 10", 55.7520, 37.5920, null, 0.0, 0.0, 400.0, 1)
        screen.pullDown("Tverskaya st, 1")
        screen.waitForText("Lubyanka sq, 2")
        screen.waitForText("Arbat st, 10")
    }

    @Test
    fun districtsAreFilteredByDateAndClassAndOpenTheirPreOrders() {
        screen = Screen.onMap(graph)
        screen.click("Pre-orders")
        screen.waitForRoute("OrdersDistrictsScreen")
        screen.waitForText("Airport")
        // the demo pre-orders are all tomorrow: none today
        screen.waitUntil("no orders today") { countsOf(screen) == listOf("0", "0", "0") }

        screen.click("Tomorrow")
        screen.waitUntil("one pre-order per district tomorrow") { countsOf(screen) == listOf("1", "1", "1") }

        screen.click("Comfort")
        screen.waitUntil("only the Comfort pre-order") { countsOf(screen) == listOf("0", "0", "1") }

        screen.click("Airport")
        screen.waitForRoute("OrdersScreen")
        screen.waitForText("Domodedovo airport")
        assertFalse("other districts' pre-orders are not listed", "Nikolskaya st, 4" in screen.texts())
    }

    @Test
    fun aDayWithoutOrdersShowsTheEmptyStateUntilAnotherDayIsChosen() {
        screen = Screen.onMap(graph)
        screen.click("Pre-orders")
        screen.click("Center")
        screen.waitForRoute("OrdersScreen")
        screen.waitForText("No orders")
        assertTrue("There are no orders here yet" in screen.texts())

        screen.click("Tomorrow")
        screen.waitForText("Nikolskaya st, 4")
        assertFalse("No orders" in screen.texts())
    }

    /** The order counts shown for Center, North and Airport. */
    private fun countsOf(screen: Screen): List<String> {
        val texts = screen.texts()
        return listOf("Center", "North", "Airport").map { texts.getOrNull(texts.indexOf(it) + 1) ?: "?" }
    }
}
