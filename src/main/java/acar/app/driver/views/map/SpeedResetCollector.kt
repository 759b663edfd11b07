/*
 * Sets the client-in-car pause flag back to false once a location reports speed above 20 m/s; a
 * null location counts as speed zero.
 */
package acar.app.driver.views.map

import acar.app.driver.model.CurrentOrder
import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal object SpeedResetCollector : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        if (value?.speed ?: 0f > 20 && CurrentOrder.isTimerClientInCarPaused.value == true) {
            CurrentOrder.isTimerClientInCarPaused.value = false
        }
    }
}
