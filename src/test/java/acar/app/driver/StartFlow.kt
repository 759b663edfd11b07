package acar.app.driver

import acar.app.driver.service.LocationService
import acar.app.driver.service.SyncService
import acar.app.driver.service.wakeDroppedPosts
import acar.app.driver.views.mainActivity.MainActivity
import acar.app.driver.views.splashActivity.SplashActivity
import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program as the system does for a driver who has granted the app's permissions: the
 * launcher opens SplashActivity, each permission request it makes is answered as granted, and the
 * activity it then starts is brought up. Returns MainActivity.
 */
object StartFlow {
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS,
    )

    /** MainActivity instances started here; one an earlier test left open still collects the app-wide flows (a call request). */
    val opened = mutableListOf<MainActivity>()

    fun start(): ActivityController<MainActivity> {
        // a test in another sandbox (another graphics mode) may have run in between
        wakeDroppedPosts()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*permissions)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shadow = shadowOf(splash)
        var intent: Intent? = null
        var answered: Any? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (intent == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            shadow.lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
            }
            // the system's permission dialog is answered above; the next other activity is the app's
            while (intent == null) {
                val next = shadow.nextStartedActivity ?: break
                if (next.action != PackageManager.ACTION_REQUEST_PERMISSIONS) intent = next
            }
        }
        check(intent?.component?.className == MainActivity::class.java.name) { "the splash opened $intent" }
        // the system creates the services the activity binds to and hands it their binders
        for (service in listOf(SyncService::class.java, LocationService::class.java)) {
            val bind = Intent(app, service)
            val binder = Robolectric.buildService(service, bind).create().get().onBind(bind)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, service), binder)
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened += it.get() }
    }
}
