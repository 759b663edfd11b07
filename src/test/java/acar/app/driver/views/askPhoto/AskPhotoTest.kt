/*
 * Checks that a car photo request from the server ends with the photo uploaded and the map shown
 * again. The steps run in order. The server queues the request, the app starts and opens
 * AskPhotoScreen, and the take-photo button starts an image capture intent. The test then writes
 * the picture file and returns the result, and Save sends the photo back to the server.
 */
package acar.app.driver.views.askPhoto

import acar.app.driver.R
import acar.app.driver.utils.ComposeFileProvider
import acar.app.driver.views.login.Screen
import acar.app.driver.views.map.Driving
import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The car photo request: the server asks for a photo, the driver takes and uploads it. */
@RunWith(RobolectricTestRunner::class)
class AskPhotoTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Driving, which
     * registers its driver with the server.
     */
    private val driving = Driving()

    @After
    fun tearDown() = driving.stop()

    @Test
    fun aPhotoRequestOpensTheAskPhotoScreenAndTheTakenPhotoIsUploaded() {
        // The camera permission is granted before the click below, which expects the capture
        // intent to start directly.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        // FileProvider keeps the roots it read per authority, and these may lie in an earlier test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The request is queued before start(); the handle it returns is later passed to carPhoto
        // to find the upload.
        val ask = driving.server.requestCarPhoto(driving.phone, "Show the car from the front")
        driving.start()
        val navigation = driving.activity.mainNavController
        driving.waitFor("the photo request") { navigation.currentDestination?.route == "AskPhotoScreen" && Screen.shows("Show the car from the front") }

        val started = shadowOf(driving.activity)
        Screen.click(driving.text(R.string.take_photo))
        var camera: ShadowActivity.IntentForResult? = null
        driving.waitFor("the camera") {
            // The popped intents are drained until one is a capture, and other started intents are
            // discarded. The lookup is retried on each poll because the intent may only start
            // after a later frame.
            camera = generateSequence { started.nextStartedActivityForResult }.firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
            camera != null
        }
        // the camera app writes its picture where it was asked to
        File(ComposeFileProvider.imageFilePath).outputStream().use {
            // The file holds a 40×30 JPEG compressed at quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // No data intent is returned, so the app has to read the picture from the file written
        // above.
        started.receiveResult(camera!!.intent, Activity.RESULT_OK, null)
        driving.waitFor("the photo taken") { Screen.shows(driving.text(R.string.save)) }

        Screen.click(driving.text(R.string.save))
        driving.waitFor("the photo uploaded") { driving.server.carPhoto(ask) != null }
        driving.waitFor("the map again") { navigation.currentDestination?.route == "MapScreen" }
    }
}
