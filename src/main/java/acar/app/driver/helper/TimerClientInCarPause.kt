/*
 * A second singleton with the same one-second counting clock as Timer, so its counter and
 * displayed time are kept apart from Timer's. Here prepareTimer sets only counter and leaves the
 * shown value alone. reset puts both the counter and the display back to zero.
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

object TimerClientInCarPause: ITimer() {

    init {
        // The display reads "00:00" from the first use of the object.
        setTimerValue("00:00")
    }

    fun reset() {
        setTimerValue("00:00")
        counter = 0
    }
    /**
     * For example, after prepareTimer(120) the old display stays until the first tick shows
     * "02:01".
     */
    fun prepareTimer(startInSeconds: Int = 0) {
        counter = startInSeconds
    }
    override fun startTimer(
        step: Long,
        period: Long,
        onEachStep: () -> Unit,
        onComplete: () -> Unit
    ) {
        // Each start gets its own scope. The job is stored so cancelTimer can end it.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        timerJob = flow {
            while (true) {
                delay(1000)
                emit(Unit)
                if (bStop) {
                    break
                }
            }
        }
            .onEach {
                // counter goes up before formatting, so the first tick shows the starting second
                // plus one.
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
                // After a failure the job is cleared, so isTimerStart returns false.
                cancelTimer()
            }
            .launchIn(scope)
    }
}
