/*
 * Runs the launch screen, which checks for an app update and then walks the user through a chain
 * of runtime permission requests before opening MainActivity. SplashContent gets callbacks that
 * start a location request, either directly or once checkUpdate reports no update.
 * onRequestPermissionsResult then advances by request code: foreground location, then background
 * location on Q and later, then notifications on Tiramisu and later, ending in permissionsGranted.
 * Each denial either asks again or shows a dialog that leads to the app settings, and the
 * isFromSettings flag restarts the chain when the user returns from there.
 */
package acar.app.driver.views.splashActivity

import acar.app.driver.R
import acar.app.driver.location.IsOnline
import acar.app.driver.location.isGrantResults
import acar.app.driver.location.permissionDialog
import acar.app.driver.navigation.SplashContent
import acar.app.driver.theme.DriverTheme
import acar.app.driver.views.mainActivity.MainActivity
import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance is captured by every callback
     * passed to SplashContent.
     */
    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * Set only when the settings screen opened by openSettings reports back; onStart reads and
     * clears it.
     */
    private var isFromSettings = false

    // The result is not used
    private val requestWriteStorage = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        permissionsGranted()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        isFromSettings = false

        setContent {
            // Remembered across recompositions and shared by SplashContent and the
            // onNewVersionAvailable callback, so both drive one back stack.
            val navController = rememberNavController()
            DriverTheme {
                // updateApplication hands the activity to the view model and then finishes the
                // splash. onCloseClick and onNoUpdateAvailable start the same location request.
                SplashContent(splashViewModel = splashViewModel, navController = navController,
                    onRefreshClick = {
                        splashViewModel.updateApplication(this)
                        finish()
                    },
                    onCloseClick = {
                        requestLocation(PERMISSION_REQUEST_LOCATION)
                    },
                    onNext = {
                        splashViewModel.checkUpdate(
                            context = this,
                            onNewVersionAvailable = {
                                navController.navigate("NewVersionScreen") {
                                    // Popping SplashScreen inclusively leaves NewVersionScreen
                                    // without the splash beneath it, so back cannot return there.
                                    popUpTo("SplashScreen") { inclusive = true }
                                }
                            },
                            onNoUpdateAvailable = {
                                requestLocation(PERMISSION_REQUEST_LOCATION)
                            }
                        )
                    }
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings round trip is recorded here; the re-request itself happens in onStart,
        // which consumes the flag.
        if (requestCode == PERMISSION_REQUEST_FROM_SETTINGS) {
            isFromSettings = true
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onStart() {
        super.onStart()
        // Clearing first keeps later onStart calls from repeating the location request.
        if (isFromSettings) {
            isFromSettings = false
            requestLocation(PERMISSION_REQUEST_LOCATION)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Suppress("OVERRIDE_DEPRECATION")
    @Deprecated(
        message = "This method has been deprecated in favor of using the Activity Result API\n" +
                "      which brings increased type safety via an {@link ActivityResultContract} and the prebuilt\n" +
                "      contracts for common intents available in\n" +
                "      {@link androidx.activity.result.contract.ActivityResultContracts}, provides hooks for\n" +
                "      testing, and allow receiving results in separate, testable classes independent from your\n" +
                "      activity. Use\n" +
                "      {@link #registerForActivityResult(ActivityResultContract, ActivityResultCallback)} passing\n" +
                "      in a {@link RequestMultiplePermissions} object for the {@link ActivityResultContract} and\n" +
                "      handling the result in the {@link ActivityResultCallback#onActivityResult(Object) callback}."
    )
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // On Android 13, a grant for 1000 leads to 1001, which adds background location. A grant
        // for 1001 leads to 1002 for notifications, and a grant for 1002 reaches
        // permissionsGranted. On Android 9, a grant for 1000 leads to the storage request, if still
        // needed, and then to permissionsGranted.
        when (requestCode) {
            PERMISSION_REQUEST_LOCATION -> {
                // A result that isGrantResults rejects goes to repeatRequestLocation instead of
                // advancing the chain.
                if (!isGrantResults(grantResults)) repeatRequestLocation(PERMISSION_REQUEST_LOCATION)
                else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) requestLocationQ(PERMISSION_REQUEST_LOCATION_Q)
                    else if (ActivityCompat.checkSelfPermission(
                            this, WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) requestWriteStorage.launch(WRITE_EXTERNAL_STORAGE)
                    else permissionsGranted()
                }
            }

            PERMISSION_REQUEST_LOCATION_Q -> {
                if (!isGrantResults(grantResults)) {
                    // Only requestLocationQ issues this code, and only on Q or later, so this
                    // check just meets the API level of repeatRequestLocationQ. A denial never
                    // reaches permissionsGranted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) repeatRequestLocationQ(PERMISSION_REQUEST_LOCATION_Q)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestNotification(PERMISSION_REQUEST_NOTIFICATIONS)
                    else permissionsGranted()
                }
            }

            PERMISSION_REQUEST_NOTIFICATIONS -> {
                if (!isGrantResults(grantResults)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) repeatRequestNotifications(
                        PERMISSION_REQUEST_NOTIFICATIONS
                    )
                } else permissionsGranted()
            }

            PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE -> {
                if (!isGrantResults(grantResults)) {
                    requestWriteExternalStorage()
                }
            }

            else -> {}
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun permissionsGranted() {

        // Both IsOnline checks must pass. Otherwise the system location source settings open and
        // MainActivity is not started, so the chain must run again to get past the splash.
        if (IsOnline.checkGps(this) && IsOnline.checkExtraLocation(this)) {
            // Finishing removes the splash from the back stack, so back from MainActivity does not
            // return here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestLocation(requestCode: Int) {
        ActivityCompat.requestPermissions(
            this@SplashActivity,
            arrayOf(
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION
            ),
            requestCode
        )
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun repeatRequestLocation(requestCode: Int) {
        // Both foreground permissions must allow a rationale before the system prompt is shown
        // again. If either does not, for example after the user chose not to be asked again,
        // permissionDialog is shown instead, and its action opens the app settings.
        if (isShouldShowRationale(ACCESS_FINE_LOCATION) && isShouldShowRationale(
                ACCESS_COARSE_LOCATION
            )
        ) {
            requestLocation(requestCode)
        } else {
            permissionDialog(R.string.permission_location) {
                openSettings(PERMISSION_REQUEST_FROM_SETTINGS)
            }
        }
    }

    @SuppressLint("InlinedApi")
    @RequiresApi(Build.VERSION_CODES.M)
    private fun openSettings(requestCode: Int) {
        // The package URI points the intent at this app's own details page. The flags open it in a
        // new task kept out of history and recents.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        // Every call site passes PERMISSION_REQUEST_FROM_SETTINGS, which onActivityResult matches
        // to set isFromSettings.
        startActivityForResult(intent, requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun repeatRequestLocationQ(requestCode: Int) {
        // Follows the same rule as repeatRequestLocation, except that background location must
        // also allow a rationale.
        if (isShouldShowRationale(ACCESS_FINE_LOCATION) && isShouldShowRationale(
                ACCESS_COARSE_LOCATION
            ) && isShouldShowRationale(ACCESS_BACKGROUND_LOCATION)
        ) {
            requestLocationQ(requestCode)
        } else {
            permissionDialog(R.string.permission_location) {
                openSettings(PERMISSION_REQUEST_FROM_SETTINGS)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isShouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    private fun requestWriteExternalStorage() {
        // From Q on, nothing is requested. Below Q, the launcher runs only while the permission is
        // missing, and its callback ignores the result and continues to permissionsGranted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(
                    this, WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestWriteStorage.launch(WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestLocationQ(requestCode: Int) {
        // Foreground location is already granted at this point, so background location is
        // requested on its own, and the result array under 1001 covers only it.
        ActivityCompat.requestPermissions(
            this@SplashActivity,
            arrayOf(
                ACCESS_BACKGROUND_LOCATION
            ),
            requestCode
        )
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun repeatRequestNotifications(requestCode: Int) {
        // If a rationale is allowed, the request is simply repeated; otherwise the notifications
        // dialog sends the user to the app settings.
        if (isShouldShowRationale(POST_NOTIFICATIONS)) {
            requestNotification(requestCode)
        } else {
            permissionDialog(R.string.permission_notifications) {
                openSettings(PERMISSION_REQUEST_FROM_SETTINGS)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotification(requestCode: Int) {
        ActivityCompat.requestPermissions(
            this@SplashActivity,
            arrayOf(POST_NOTIFICATIONS),
            requestCode
        )
    }

    companion object {
        /**
         * Each code marks one step for onRequestPermissionsResult or the settings round trip for
         * onActivityResult, so the values must stay distinct.
         */
        private const val PERMISSION_REQUEST_LOCATION = 1000
        private const val PERMISSION_REQUEST_LOCATION_Q = 1001
        private const val PERMISSION_REQUEST_NOTIFICATIONS = 1002
        private const val PERMISSION_REQUEST_FROM_SETTINGS = 1003
        private const val PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 1004
    }
}
