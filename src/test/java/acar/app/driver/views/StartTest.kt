package acar.app.driver.views

import acar.app.driver.StartFlow
import acar.app.driver.TestGraph
import acar.app.driver.utils.PrefHelper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val graph = TestGraph(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = graph.stop()

    private fun routeAfterStart(): String? {
        val main = StartFlow.start()
        ShadowLooper.idleMainLooper()
        return main.get().mainNavController.currentDestination?.route
    }

    @Test
    fun withoutATokenTheStartEndsOnLogin() {
        PrefHelper.token = ""
        assertEquals("LoginScreen", routeAfterStart())
    }

    @Test
    fun withAStoredTokenTheStartEndsOnTheMap() {
        PrefHelper.token = graph.server.tokenFor(graph.server.seedDemo())
        assertEquals("MapScreen", routeAfterStart())
    }
}
