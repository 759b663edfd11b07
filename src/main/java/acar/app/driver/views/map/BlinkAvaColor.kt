/*
 * After a one-second delay, the avatar color is set to the disabled color.
 */
package acar.app.driver.views.map

import acar.app.driver.theme.avaColorDisable

import kotlinx.coroutines.delay

internal suspend fun blinkAvaColor(model: MapViewModel){
    delay(1000L)
    model._avaColor.tryEmit(avaColorDisable)
}
