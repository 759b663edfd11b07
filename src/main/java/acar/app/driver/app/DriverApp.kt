/*
 * The Application class: sets up Kotpref preferences, the saved theme, MapKit and Timber logging,
 * and builds the User-Agent that the interceptors send.
 */
package acar.app.driver.app

import acar.app.driver.logging.CrashReportingTree
import acar.app.driver.prefs.InitProvider
import acar.app.driver.theme.ThemeManager
import android.os.Build
import com.yandex.mapkit.MapKitFactory
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
open class DriverApp : Hilt_DriverApp() {

    override fun onCreate() {
        super.onCreate()
        InitProvider.initKotPref(this)
        ThemeManager.initTheme(this)
        MapKitFactory.setApiKey(MAPKIT_API_KEY)
        MapKitFactory.initialize(this)
        Timber.plant(CrashReportingTree())
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        userAgent = "$packageName/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    companion object {
        /** The MapKit key is not part of the sources. */
        private const val MAPKIT_API_KEY = ""

        var userAgent: String = "DriverApp"
            private set
    }
}
