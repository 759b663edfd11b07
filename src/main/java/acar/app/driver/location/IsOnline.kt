/*
 * Whether the device's location sources are on: satellite positioning, and the network (Wi-Fi and
 * cell) positioning that gives a fix indoors.
 */
package acar.app.driver.location

import android.content.Context
import android.location.LocationManager

object IsOnline {

    fun checkGps(context: Context): Boolean =
        locationManager(context).isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun checkExtraLocation(context: Context): Boolean =
        locationManager(context).isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    private fun locationManager(context: Context) =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
