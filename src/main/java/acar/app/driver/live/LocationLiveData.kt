/*
 * Keeps two independent location StateFlows; only updateLocation records the prior locationFlow
 * value in previousDetectedLocation, so callers can compare the last two fixes.
 */
package acar.app.driver.live

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow

object LocationLiveData {

    val locationFlow: MutableStateFlow<Location?> = MutableStateFlow(null)
    val newLocationFlow: MutableStateFlow<Location?> = MutableStateFlow(null)

    var previousDetectedLocation: Location? = null

    fun updateNewLocation(location: Location?) {
        newLocationFlow.tryEmit(location)
    }

    fun updateLocation(location: Location?) {
        // Must run before tryEmit, or it would capture the new fix instead.
        previousDetectedLocation = locationFlow.value
        locationFlow.tryEmit(location)
    }

}
