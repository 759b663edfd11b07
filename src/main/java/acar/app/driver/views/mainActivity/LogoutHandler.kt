/*
 * Logs out by clearing the confirm flag, pausing 500 ms, opening the login screen, stopping
 * MapKit, then calling PrefHelper.logout.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.utils.PrefHelper
import com.yandex.mapkit.MapKitFactory
import kotlinx.coroutines.delay

internal class LogoutHandler(private val activity: MainActivity) {

    /**
     * Suspending, so it must run in a coroutine; navigation happens before MapKit stops.
     */
    suspend fun logout() {
        activity.confirmLogout.value = false
        delay(500.toLong())
        activity.mainNavController.navigate(
            "LoginScreen"
        )
        MapKitFactory.getInstance().onStop()
        PrefHelper.logout()
    }
}
