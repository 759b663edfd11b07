/*
 * Receives each location fix, or a failure signal carrying a provider name.
 */
package acar.app.driver.utils.location

import android.location.Location

interface LocationUpdateCallback {
    fun onLocationChanged(location: Location)
    fun onProviderDisabled(provider: String)
}
