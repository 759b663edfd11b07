/*
 * Feeds every location from the shared location flow into SpeedResetCollector, suspending while
 * collection lasts.
 */
package acar.app.driver.views.map

import acar.app.driver.live.LocationLiveData

suspend fun MapViewModel.collectSpeed() {
        LocationLiveData
                .locationFlow
                .collect(SpeedResetCollector)
}
