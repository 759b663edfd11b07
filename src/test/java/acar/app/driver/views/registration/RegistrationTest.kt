/*
 * Tests the seven-step driver registration wizard in two ways. UI tests clear the stored token,
 * start the app through `StartFlow` and click through the Compose screens by their string
 * resources. Model tests call `RegistrationViewModel` directly with `graph.registration` and wait
 * on its callbacks. Both read SMS codes, uploaded photos and the registration status back from
 * `graph.server`. `setUp` resets shared static state first, and `tearDown` stops the graph.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.StartFlow
import acar.app.driver.TestGraph
import acar.app.driver.extentions.navigateWithArg
import acar.app.driver.live.AlertLiveData
import acar.app.driver.navigation.ARG_STATE
import acar.app.driver.navigation.LoginDestination
import acar.app.driver.navigation.RegistrationDestination
import acar.app.driver.navigation.WebViewDestination
import acar.app.driver.utils.FileUtils
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.login.Screen
import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RegistrationTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph = TestGraph(app)
    private val phone = "9161234567"
    /**
     * The label of the wizard's next button, used both to click it and to check whether it is
     * enabled.
     */
    private val next = app.getString(R.string.registration_next)

    @Before
    fun setUp() {
        // `AlertLiveData` outlives a single test, so it is cleared to stop an earlier test's alert
        // from satisfying the alert waits.
        AlertLiveData.value = null
        // FileProvider keeps the folders of the first test's app in a static cache; each test's app has others
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = graph.stop()

    /**
     * The step header for step n out of 7, as the wizard formats it; tests wait for it to tell
     * which step is shown.
     */
    private fun step(n: Int) = app.getString(R.string.registration_right_template, n, 7)

    @Test
    fun fromLoginANewDriverConfirmsThePhoneAndReachesTheDriverData() {
        PrefHelper.token = ""
        StartFlow.start()
        Screen.idle()
        Screen.click(app.getString(R.string.registration_title))
        Screen.click(next) // welcome
        Screen.waitFor("step 1") { Screen.shows(step(1)) }
        // the phone field lies below its labels and above the terms box
        val field = Screen.fieldBounds()
        // The `+ 1` allows one pixel of rounding between the label's bottom and the field's top.
        assertTrue(field.width > 0 && Screen.bounds(app.getString(R.string.login_phone_number)).bottom <= field.top + 1)
        // The last toggleable node on the screen is taken as the terms box, which the field must
        // end above.
        assertTrue(field.bottom <= Screen.nodes().last { it.config.contains(SemanticsProperties.ToggleableState) }.boundsInRoot.top)
        Screen.type(phone)
        // Next stays disabled after the phone is typed until the terms box is toggled on.
        assertFalse(Screen.enabled(next)) // terms not accepted yet
        Screen.toggle()
        Screen.click(next)
        // Waits for both the step 2 header and the server to have issued a code, because that code
        // is typed next.
        Screen.waitFor("step 2") { Screen.shows(step(2)) && graph.server.smsCodeFor(phone) != null }
        Screen.type(graph.server.smsCodeFor(phone)!!)
        Screen.click(next)
        Screen.waitFor("step 3") { Screen.shows(step(3)) }
        assertTrue(PrefHelper.regToken.isNotEmpty())
        // names and birth date are required
        assertFalse(Screen.enabled(next))
    }

    @Test
    fun backFromAPageInTheWizardShowsTheStepThatOpenedItAndANewStartOpensAtWelcome() {
        PrefHelper.token = ""
        val main = StartFlow.start().get()
        // A lambda, so each call reads the current destination at that moment.
        val route = { main.mainNavController.currentDestination?.route }
        Screen.idle()
        Screen.click(app.getString(R.string.registration_title))
        Screen.click(next) // welcome
        Screen.waitFor("step 1") { Screen.shows(step(1)) }
        Screen.click(app.getString(R.string.registration_step1_bottom_text))
        Screen.waitFor("the page") { route() == WebViewDestination }
        main.onBackPressedDispatcher.onBackPressed()
        Screen.waitFor("step 1 again") { route() == RegistrationDestination && Screen.shows(step(1)) }
        main.onBackPressedDispatcher.onBackPressed()
        Screen.waitFor("login") { route() == LoginDestination && Screen.shows(app.getString(R.string.login_terms_link)) }
        Screen.click(app.getString(R.string.registration_title))
        // A fresh start from login opens at the welcome page (the passport text), not at the step
        // 1 that was last shown.
        Screen.waitFor("welcome") { route() == RegistrationDestination && Screen.shows(app.getString(R.string.registration_passport)) }
        assertFalse(Screen.shows(step(1)))
    }

    /** A view model as the wizard's screens hold it, after the phone is confirmed. */
    private fun confirmedModel(): RegistrationViewModel {
        val model = RegistrationViewModel(app, graph.registration)
        // The code must exist on the server before `confirmMobileNumber` can send it, hence the
        // wait in between.
        model.sendSms(phone) {}
        Screen.waitFor("the SMS code") { graph.server.smsCodeFor(phone) != null }
        var token = ""
        model.confirmMobileNumber(phone, graph.server.smsCodeFor(phone)!!) { token = it }
        Screen.waitFor("the registration token") { token.isNotEmpty() }
        return model
    }

    /**
     * Passes `call` a callback that stores its value, then polls until the value is non-null. A
     * callback that never fires, or one that passes null, keeps the wait going until `waitFor`
     * gives up.
     */
    private fun <T> RegistrationViewModel.await(what: String, call: RegistrationViewModel.((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        Screen.waitFor(what) { result != null }
        return result!!
    }

    @Test
    fun eachStepIsSavedAndTheWizardEndsOnTheServersStatus() {
        val model = confirmedModel()
        model.await<Int>("driver data") { saveDriver("Oleg", "Sidorov", "Ivanovich", "01.02.1990", it) }

        model.autoBrands()
        // Items read "name:id", so Kia has brand id 2, which `autoModels(2)` then takes, and Rio
        // has model id 201.
        Screen.waitFor("brands") { "Kia:2" in model.bottomSheetItems.value }
        model.autoModels(2)
        Screen.waitFor("models") { "Rio:201" in model.bottomSheetItems.value }
        model.autoYears()
        Screen.waitFor("years") { "2020" in model.bottomSheetItems.value }
        model.autoColors()
        Screen.waitFor("colours") { model.colorItems.value.isNotEmpty() }
        // The colour field is chosen before `colorSheetItems()` is read, and Black must map to
        // `Color.BLACK`.
        model.bottomSheetFieldState = BottomSheetFields.COLOR
        assertEquals(Color.BLACK, model.colorSheetItems().first { it.first == "Black" }.second)
        // Brand 2 and model 201 are the ids just listed for Kia and Rio.
        model.await<Int>("the car") { saveAuto("Kia Rio", 2, 201, "A001AA77", 2020, "Black", true, true, false, it) }

        model.await<Any>("the licence") { saveDriverLicense("7701123456", "01.02.2015", it) }
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Uploads one photo for each type except UNKNOWN, saving the 8×8 bitmap to a new file each
        // time. It checks after each upload that the server stored it under `toTypeString()`.
        for (type in RegistrationPhotoType.entries.filter { it != RegistrationPhotoType.UNKNOWN }) {
            model.await<Int>("photo $type") { uploadRegistrationPhoto(type, FileUtils.saveBitmapToFile(app, photo)!!, it) }
            assertNotNull(type.name, graph.server.registrationPhoto(phone, type.toTypeString()))
        }
        model.await<Any>("the passport") { savePassport("4510123456", "Russia", it) }

        // `completeRegistration`'s callback takes no value, so it is wrapped to hand Unit to
        // `await`.
        model.await<Unit>("the finish text") { completeRegistration { it(Unit) } }
        assertTrue(model.messageText.value, model.messageText.value.startsWith("Thank you, Oleg!"))
        // Completion moves the server status to 2; the refused-step test still sees 1.
        assertEquals(2, graph.server.registrationStatus(phone))

        // coming back with the same phone: the application is under review, so the wizard finishes with the server's message
        val again = confirmedModel()
        // `onSuccess` also ends the wait, with an empty message; the assertion after it only
        // passes when `onFinish` delivered the server's text.
        val message = again.await<String>("the status") { getRegistrationData(onSuccess = { it("") }, onFinish = it) }
        assertEquals("Your application is under review", message)
        // Getting the registration data also puts the stored brand back into preferences.
        assertEquals("Kia", PrefHelper.Register.brand)
    }

    @Test
    fun aStepTheServerRefusesDoesNotGoOn() {
        val model = confirmedModel()
        var saved = false
        // Rio (201) is no Toyota (3)
        model.saveAuto("Toyota Rio", 3, 201, "A001AA77", 2020, "Black", true, false, false) { saved = true }
        // The refusal shows up only as an alert; the step's success callback is not expected to
        // run.
        Screen.waitFor("the refusal") { AlertLiveData.value != null }
        // Cleared so the next wait can only end on the alert from `completeRegistration`.
        AlertLiveData.value = null
        model.completeRegistration { saved = true }
        Screen.waitFor("the server's refusal") { AlertLiveData.value?.startsWith("Registration is incomplete") == true }
        assertFalse(saved)
        assertEquals("", model.messageText.value)
        // The refused steps leave the server status at 1, and `messageText` is unchanged.
        assertEquals(1, graph.server.registrationStatus(phone))
    }

    @Test
    fun theLicenceStepAsksTheCameraForAPhoto() {
        PrefHelper.token = ""
        val main = StartFlow.start().get()
        // The camera permission is granted up front, so choosing the camera leads straight to the
        // capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Opens the wizard directly at step 5 by passing that state's code as the navigation
        // argument.
        main.mainNavController.navigateWithArg(RegistrationDestination, ARG_STATE, RegistrationScreenState.STEP_5.code)
        Screen.waitFor("step 5") { Screen.shows(step(5)) }
        Screen.clickAfter(app.getString(R.string.registration_step5_face))
        Screen.waitFor("the photo source") { Screen.shows(app.getString(R.string.registration_photo_camera)) }
        Screen.click(app.getString(R.string.registration_photo_camera))
        // Taken from the activity's shadow, which records activities started for a result.
        val capture = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // the camera app gets a file of the app's own to write the picture into
        val uri = IntentCompat.getParcelableExtra(capture, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output URI must come from the app's FileProvider authority; the cache cleared in
        // `setUp` lets this test's app resolve its own folders.
        assertEquals("com.alrato.drive.provider", uri.authority)
    }

    @Test
    fun theCertificateStepShowsItsTwoPhotoTilesSideBySideAndTheBackOneAsksForAPhoto() {
        PrefHelper.token = ""
        val main = StartFlow.start().get()
        main.mainNavController.navigateWithArg(RegistrationDestination, ARG_STATE, RegistrationScreenState.STEP_5_CTC.code)
        Screen.waitFor("the certificate step") { Screen.shows(app.getString(R.string.registration_ctc_step5_title)) }
        val title = Screen.bounds(app.getString(R.string.registration_ctc_step5_title))
        val front = Screen.bounds(app.getString(R.string.registration_ctc_step5_face))
        val back = Screen.bounds(app.getString(R.string.registration_ctc_step5_back))
        val width = main.window.decorView.width
        // The title sits above both tiles, and the front and back tiles start on the same row.
        assertTrue(title.bottom <= front.top && front.top == back.top)
        // each tile's picture takes over a quarter of the width, front on the left
        val tiles = Screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("upload") == true }
            .map { it.boundsInRoot }.filter { it.width > width / 4 }
        assertEquals(2, tiles.size)
        // The front picture ends left of where the back one begins, and both lie above the next
        // button.
        assertTrue(tiles[0].right <= tiles[1].left)
        assertTrue(tiles.all { it.bottom <= Screen.bounds(next).top })
        Screen.clickAfter(app.getString(R.string.registration_ctc_step5_back))
        Screen.waitFor("the photo source") { Screen.shows(app.getString(R.string.registration_photo_camera)) }
    }

    @Test
    fun theTermsLinkOpensThePageInAWebView() {
        PrefHelper.token = ""
        val main = StartFlow.start().get()
        Screen.idle()
        Screen.click(app.getString(R.string.login_terms_link))
        Screen.waitFor("the page") { main.mainNavController.currentDestination?.route == "WebViewScreen" && Screen.shows(app.getString(R.string.eula)) }
        // Walks the view tree level by level. Each level is the children of every view in the one
        // before, and the walk stops at the first empty level. The levels are then flattened, and
        // exactly one WebView must be found.
        val web = generateSequence(listOf(main.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<WebView>().single()
        assertEquals(app.getString(R.string.url_eula), shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // Robolectric doesn't finish loading the page by itself, so `onPageFinished` is called by
        // hand; after it, no progress indicator may remain.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        Screen.waitFor("the spinner to go") { Screen.nodes().none { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) } }
    }
}
