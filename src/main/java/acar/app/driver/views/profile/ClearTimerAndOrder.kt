/*
 * Cancels the running timer first, then clears the current order.
 */
package acar.app.driver.views.profile

import acar.app.driver.helper.Timer
import acar.app.driver.model.CurrentOrder

internal suspend fun clearTimerAndOrder() {
    Timer.cancelTimer()
    CurrentOrder.clearOrder()
}
