/*
 * A singleton clock that counts up. prepareTimer resets the display and sets the starting second.
 * startTimer then runs a flow on an IO scope that ticks once a second, raises counter, publishes
 * the formatted time and calls onEachStep. Any exception is logged and the timer is cancelled.
 */
package acar.app.driver.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

object Timer: ITimer() {

    fun prepareTimer(startInSeconds: Int = 0) {
        setTimerValue("00:00")
        // For example, after prepareTimer(59) the first tick shows "01:00".
        counter = startInSeconds
    }

    override fun startTimer(
        step: Long,
        period: Long,
        onEachStep: () -> Unit,
        onComplete: () -> Unit
    ) {
        // Each start creates a new scope. The launched job is kept in timerJob so cancelTimer can
        // stop it.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        timerJob = flow {
            while (true) {
                // The tick interval is always one second.
                delay(1000)
                emit(Unit)
                if (bStop) {
                    break
                }
            }
        }
            .onEach {
                counter++

                val h = getHours()
                val m = getMinutes()
                val s = getSeconds()

                setTimerValue(formatDate(h, m, s))

                onEachStep.invoke()
                if (bStop) {
                    onComplete.invoke()
                }
            }
            .catch { e ->
                Timber.e(e)
                cancelTimer()
            }
            .launchIn(scope)
    }
}
