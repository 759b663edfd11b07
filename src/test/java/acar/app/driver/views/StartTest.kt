/*
 * Checks where the start sequence ends up, given the stored login state and the server's reported
 * version. Most tests set the token first, start through StartFlow, let the main looper settle,
 * and read MainActivity's navigation route. The update test builds SplashActivity directly and
 * uses native graphics so the drawn screen can be compared pixel by pixel.
 */
package acar.app.driver.views

import acar.app.driver.R
import acar.app.driver.StartFlow
import acar.app.driver.TestGraph
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.login.Screen
import acar.app.driver.views.splashActivity.SplashActivity
import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph = TestGraph(app)

    @After
    fun tearDown() = graph.stop()

    /**
     * The looper is idled after start so navigation settles before the route is read.
     */
    private fun routeAfterStart(): String? {
        val main = StartFlow.start()
        ShadowLooper.idleMainLooper()
        return main.get().mainNavController.currentDestination?.route
    }

    @Test
    fun withoutATokenTheStartEndsOnLogin() {
        // An empty stored token sends the start to the login screen.
        PrefHelper.token = ""
        assertEquals("LoginScreen", routeAfterStart())
    }

    @Test
    fun withAStoredTokenTheStartEndsOnTheMap() {
        PrefHelper.token = graph.server.tokenFor(graph.server.seedDemo())
        assertEquals("MapScreen", routeAfterStart())
    }

    @Test
    fun aTokenLeftInTheOlderSettingsIsTakenOverAndTheStartEndsOnTheMap() {
        PrefHelper.token = ""
        // Only the older default preferences hold a valid token, and the start is expected to move
        // it over and open the map.
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("token", graph.server.tokenFor(graph.server.seedDemo())).commit()
        assertEquals("MapScreen", routeAfterStart())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewerVersionShowsTheUpdatePromptWhoseCloseButtonShowsAndGoesOn() {
        // The server reports a version of 99.0, and the splash is expected to show the update
        // prompt.
        graph.server.setActualVersion("99.0")
        shadowOf(app).grantPermissions(*StartFlow.permissions)
        // Built directly rather than through StartFlow, because this start stops at the prompt
        // instead of opening MainActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.waitFor("the update prompt") { Screen.shows(app.getString(R.string.update_title)) }

        // The close button is found by a content description that contains "close".
        val close = Screen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("close") == true }
        val screen = splash.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val at = close.boundsInRoot
        // the button's art stands apart from the screen just beside it
        assertNotEquals(picture.getPixel(at.center.x.toInt(), at.center.y.toInt()), picture.getPixel(at.center.x.toInt(), at.bottom.toInt() + 4))

        close.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        // After the prompt is closed, the splash goes on to request the fine location permission.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(splash).lastRequestedPermission.requestedPermissions)
    }
}
