/*
 * Cancels the timer first, then clears the map route, then clears the current order.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.helper.Timer
import acar.app.driver.model.CurrentOrder
import acar.app.driver.views.map.MapRouting

internal class ResetOrderStateB {

    fun reset() {
        Timer.cancelTimer()
        MapRouting.clearRoute()
        CurrentOrder.clearOrder()
    }
}
