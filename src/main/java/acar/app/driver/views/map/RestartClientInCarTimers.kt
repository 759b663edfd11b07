/*
 * Restores the client-in-car timers, and does nothing while the main count-up Timer is already
 * running. With a second order it restarts the accept-order countdown. Otherwise it resumes the
 * count-up timer from its stored seconds. If the pause flag is set, it also resumes the pause
 * timer from its own stored seconds, and each tick advances the matching persisted count.
 */
package acar.app.driver.views.map

import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.Timer
import acar.app.driver.helper.TimerClientInCarPause
import acar.app.driver.model.CurrentOrder
import acar.app.driver.utils.PrefHelper

suspend fun MapViewModel.restartClientInCarTimers() {
        // Because of this guard, a Timer already mid-run is never cancelled and restarted from the
        // stored value.
        if (!Timer.isTimerStart()) {
            if (hasSecondOrder()) {
                CountDownTimer.also {
                    it.cancelTimer()
                    it.prepareAcceptOrderTimer()
                    it.startCountDownSeconds(
                        onComplete = {
                            cancelAll()
                        },
                    )
                }
            } else {
                Timer.also { timer ->
                    timer.cancelTimer()
                    // The elapsed and pause counts are kept in separate preferences, so each timer
                    // resumes from its own total.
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
                // The pause timer runs only while the pause flag is true. Otherwise it is
                // cancelled so it stops adding pause seconds.
                if (CurrentOrder.isTimerClientInCarPaused.value == true) {
                    TimerClientInCarPause.also { timer ->
                        timer.cancelTimer()
                        timer.prepareTimer(PrefHelper.Timers.ClientInCar.timerClientInCarPause)
                        timer.startTimer(
                            onEachStep = { PrefHelper.Timers.ClientInCar.timerClientInCarPause++ },
                            onComplete = {
                                timer.cancelTimer()
                                PrefHelper.Timers.ClientInCar.timerClientInCarPause = 0
                            },
                        )
                    }
                } else {
                    TimerClientInCarPause.cancelTimer()
                }
            }
        }
    }
