/*
 * Sets up timers when a new order is accepted: the pause timer is always reset and the cancel
 * button shown.
 */
package acar.app.driver.views.map

import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.TimerClientInCarPause
import acar.app.driver.model.CurrentOrder
import acar.app.driver.utils.PrefHelper
import kotlin.jvm.internal.Ref

suspend fun MapViewModel.acceptNewOrderTimers(playNewOrder: Ref.BooleanRef) {
    TimerClientInCarPause.reset()
    _isShowCancelButton.value = true
    // The rest runs only when no countdown is active: it sets playNewOrder for the caller, clears
    // the stored client-in-car seconds, clears the pause flag and starts the accept-order
    // countdown. Repeat calls during a countdown leave all of this untouched.
    if (!CountDownTimer.isTimerStart()) {
        playNewOrder.element = true
        PrefHelper.Timers.ClientInCar.clear()
        CurrentOrder.isTimerClientInCarPaused.value = false
        CountDownTimer.also {
            it.cancelTimer()
            it.prepareAcceptOrderTimer()
            it.startCountDownSeconds(
                onComplete = {
                    cancelAll()
                },
            )
        }
    }
}
