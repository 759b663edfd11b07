/*
 * Resets order state in a fixed order: cancel the timer, clear the map route, then clear the
 * current order.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.helper.Timer
import acar.app.driver.model.CurrentOrder
import acar.app.driver.views.map.MapRouting

internal class ResetOrderStateA {

    fun reset() {
        Timer.cancelTimer()
        MapRouting.clearRoute()
        CurrentOrder.clearOrder()
    }
}
