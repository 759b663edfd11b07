/*
 * Defines continuous and one-shot device location over either Google or Huawei fused providers,
 * with both callback-object and lambda forms of the same request. It extends Closeable, so callers
 * end updates through close().
 */
package acar.app.driver.utils.location

import android.content.Context
import android.location.Location

import java.io.Closeable

interface LocationHelper : Closeable {
    fun requestLocationUpdates(updateCallback: LocationUpdateCallback)
    fun requestLocationUpdates(updateCallback: LocationUpdateCallback, minTimeMs: Long)

    fun requestLocationUpdates(minTime: Long, onError: () -> Unit, onLoaded: (Location?) -> Unit)
    fun requestLocationUpdates(onError: () -> Unit, onLoaded: (Location?) -> Unit)

    /**
     * Both take the update interval in milliseconds.
     */
    fun checkGoogleLocation(updateCallback: LocationUpdateCallback, minTimeMs: Long)
    fun checkHuaweiLocation(updateCallback: LocationUpdateCallback, minTimeMs: Long)

    fun getLastLocation(onLoaded: (Location?) -> Unit)
    fun hasGoogleServices(context: Context): Boolean
    fun hasHuaweiServices(context: Context): Boolean
}
