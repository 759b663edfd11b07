/*
 * Starts the timer that fits the client-in-car state. With a second order, a fresh accept-order
 * countdown calls cancelAll when it ends. Otherwise a count-up timer resumes from the stored
 * elapsed seconds.
 */
package acar.app.driver.views.map

import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.Timer
import acar.app.driver.utils.PrefHelper

suspend fun MapViewModel.setClientInCarStatusTimers() {
        if (hasSecondOrder()) {
            CountDownTimer.also {
                it.cancelTimer()
                it.prepareAcceptOrderTimer()
                it.startCountDownSeconds {
                    cancelAll()
                }
            }
        } else {
            Timer.also { timer ->
                timer.cancelTimer()
                // The timer resumes from the persisted count, and onEachStep keeps that count in step,
                // so 125 stored seconds become 126 after one tick; onComplete sets it back to 0.
                val startSeconds = PrefHelper.Timers.ClientInCar.timerClientInCar
                timer.prepareTimer(startSeconds)
                timer.startTimer(
                    onEachStep = { PrefHelper.Timers.ClientInCar.timerClientInCar++ },
                    onComplete = {
                        timer.cancelTimer()
                        PrefHelper.Timers.ClientInCar.timerClientInCar = 0
                    },
                )
            }
        }
    }
