/*
 * Decides from a server sync whether the driver may cancel while waiting for the client. If
 * cancelling is available now, the button shows. A positive remaining time runs a countdown that
 * shows the button when it ends; otherwise the button stays hidden.
 */
package acar.app.driver.views.map

import acar.app.driver.helper.CountDownTimer
import acar.app.network.models.newModel.SyncEntity

suspend fun MapViewModel.applyWaitClientStatus(sync: SyncEntity) {
        if (sync.isCancelOrderAvailable) {
            _isShowCancelButton.value = true
            CountDownTimer.cancelTimer()
        } else {
            val serverTimeLeftMs = sync.cancelOrderAvailableTimeLeft
            if (serverTimeLeftMs > 0) {
                CountDownTimer.also {
                    it.cancelTimer()
                    it.prepareWaitingOrderTimer(serverTimeLeftMs.toLong())
                    it.startWaitingCountDownSeconds(
                        waitingInSeconds = serverTimeLeftMs.toLong(),
                        onComplete = {
                            _isShowCancelButton.value = true
                            CountDownTimer.cancelTimer()
                        },
                    )
                }
            } else {
                // Cancelling is unavailable and no time is left, so the button is hidden and any
                // running countdown is stopped.
                _isShowCancelButton.value = false
                CountDownTimer.cancelTimer()
            }
        }
    }
