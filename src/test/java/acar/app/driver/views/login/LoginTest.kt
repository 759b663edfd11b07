/*
 * Tests login and logout on a tall 360×1600 dp window through the login Screen helper.
 * toCodeScreen starts with an empty token and types the phone. It then waits until the route is
 * AuthScreen and the server has issued an SMS code, which the code tests read through smsCodeFor.
 * The code then arrives by being typed, by a wrong value, or by an SMS broadcast with a consent
 * result. Each test checks the route and the token and profile fields in PrefHelper.
 */
package acar.app.driver.views.login

import acar.app.driver.R
import acar.app.driver.StartFlow
import acar.app.driver.TestGraph
import acar.app.driver.live.AlertLiveData
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.mainActivity.MainActivity
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall window keeps the phone field, its title and the button on screen together for the
 * layout checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LoginTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph = TestGraph(app)
    /**
     * seedDemo returns the demo driver's phone, which is used for both login and SMS code lookups.
     */
    private val phone = graph.server.seedDemo()
    /**
     * This is the label of the button that submits the SMS code.
     */
    private val next = app.getString(R.string.registration_next)

    /**
     * AlertLiveData is an object whose value outlives a test, so clearing it keeps an earlier
     * test's alert off the screen.
     */
    @Before
    fun noAlertLeftOpen() { AlertLiveData.value = null }

    @After
    fun tearDown() = graph.stop()

    private fun MainActivity.route() = mainNavController.currentDestination?.route

    /** Starts without a token, types the phone on the login screen and waits for the SMS code screen. */
    private fun toCodeScreen(): MainActivity {
        // The steps below expect an empty token to lead the start flow to the login screen.
        PrefHelper.token = ""
        val main = StartFlow.start().get()
        // idle runs at most 1000 main-looper tasks.
        Screen.idle()
        // the phone field lies below its title and above the button, none covering another
        val field = Screen.fieldBounds()
        assertTrue(field.width > 0)
        assertTrue(Screen.bounds(app.getString(R.string.login_phone_number)).bottom <= field.top)
        assertTrue(field.bottom <= Screen.bounds(app.getString(R.string.login_enter_title)).top)
        // Only the last ten digits are typed, so 79990000123 would become 9990000123.
        Screen.type(phone.takeLast(10))
        Screen.click(app.getString(R.string.login_enter_title))
        // The wait needs both the code screen and a code issued by the server, since the code is
        // read next.
        Screen.waitFor("the SMS code") { main.route() == "AuthScreen" && graph.server.smsCodeFor(phone) != null }
        return main
    }

    @Test
    fun theRightCodeOpensTheMapWithTheDriverStored() {
        val main = toCodeScreen()
        Screen.type(graph.server.smsCodeFor(phone)!!)
        Screen.click(next)
        Screen.waitFor("the map") { main.route() == "MapScreen" }
        assertEquals(graph.server.tokenFor(phone), PrefHelper.token)
        assertEquals("Ivan", PrefHelper.Profile.firtsName)
        assertEquals("Hyundai Solaris", PrefHelper.Vihicle.brand)
    }

    @Test
    fun aWrongCodeShowsTheServersErrorAndStays() {
        val main = toCodeScreen()
        // For a four-digit code c, this yields c+1, except that 9999 gives 1000. For example, 1234
        // becomes 1235, so the result always differs from c and keeps four digits.
        Screen.type(((graph.server.smsCodeFor(phone)!!.toInt() - 999) % 9000 + 1000).toString())
        Screen.click(next)
        Screen.waitFor("the server's error") { Screen.shows("Wrong SMS code") }
        assertEquals("AuthScreen", main.route())
        // A rejected code leaves the token empty.
        assertEquals("", PrefHelper.token)
    }

    @Test
    fun anSmsTheDriverSharesFillsTheCode() {
        val main = toCodeScreen()
        val code = graph.server.smsCodeFor(phone)!!
        // Play services, which holds the retriever's send permission, announces a message and the
        // driver allows sharing it
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The app is expected to start this consent intent for a result, which is checked at the
        // assertion below.
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // A successful retrieval status is sent together with the consent intent to start.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // The broadcast reaches its receiver only when the main looper runs.
        Screen.idle()
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(consent.action, asked.intent.action)
        // The returned message has text around the code, so the field showing exactly the code
        // means the code was extracted.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: $code"))
        // This matches the editable text of any field, not its label.
        fun fieldShows(text: String) =
            Screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        Screen.waitFor("the code in the field") { fieldShows(code) }
        // the driver can still change the filled code
        Screen.type("1")
        assertTrue(fieldShows("1"))
        Screen.type(code)
        Screen.click(next)
        Screen.waitFor("the map") { main.route() == "MapScreen" }
    }

    @Test
    fun logoutClearsTheDriverAndShowsLogin() {
        // A valid token lets the start flow skip login, and the profile is reached by navigating
        // directly.
        PrefHelper.token = graph.server.tokenFor(phone)
        val main = StartFlow.start().get()
        Screen.idle()
        main.mainNavController.navigate("ProfileScreen")
        Screen.idle()
        Screen.click(app.getString(R.string.profile_exit))
        // Exiting asks for confirmation, which is accepted here.
        Screen.click(app.getString(R.string.confirm))
        Screen.waitFor("the login screen") { main.route() == "LoginScreen" }
        assertEquals("", PrefHelper.token)
        // Logout empties both the token and the stored first name.
        assertEquals("", PrefHelper.Profile.firtsName)
    }
}
