/*
 * Stops the timer, clears the map route, then drops the current order, in that order.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.helper.Timer
import acar.app.driver.model.CurrentOrder
import acar.app.driver.views.map.MapRouting

suspend fun clearOrderState() {
    Timer.cancelTimer()
    MapRouting.clearRoute()
    CurrentOrder.clearOrder()
}
