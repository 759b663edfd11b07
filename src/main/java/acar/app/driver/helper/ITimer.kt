/*
 * Keeps a count of elapsed seconds and publishes it as a clock string through a read-only state
 * flow. Subclasses run the ticking coroutine: each tick raises counter, splits it with getHours,
 * getMinutes and getSeconds, and pushes the result of formatDate through setTimerValue. timerJob
 * records whether a timer is running, and cancelTimer clears it.
 */
package acar.app.driver.helper

import acar.app.driver.utils.Const
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class ITimer {

    /**
     * The display reads "00:00" before the first tick.
     */
    private val _timer = MutableStateFlow("00:00")
    val timer: StateFlow<String> = _timer.asStateFlow()

    fun setTimerValue(timerValue: String) {
        _timer.value = timerValue
    }

    protected var counter: Int = 0
    protected var timerJob: Job? = null
    protected var bStop = false

    abstract fun startTimer(
        step: Long = 1000,
        period: Long = Const.Universal.ONE_MINUTE,
        onEachStep: () -> Unit = {},
        onComplete: () -> Unit
    )

    fun counter() = counter

    fun getHours() = counter / 3600

    /**
     * For example, counter 3725 gives 1 hour, 3725 - 3600 = 125 seconds left, and 125 / 60 = 2
     * minutes.
     */
    fun getMinutes(): Int {
        val hours = getHours()
        return if (hours > 0) {
            val minutes = counter - hours * 3600
            minutes / 60
        } else {
            counter / 60
        }
    }

    /**
     * For example, counter 3725 gives 3725 - 3600 - 120 = 5 seconds.
     */
    fun getSeconds(): Int {
        val hours = getHours()
        val minutes = getMinutes()
        val seconds = if (hours > 0) {
            counter - hours * 3600 - minutes * 60
        } else {
            counter - minutes * 60
        }
        return seconds
    }

    /**
     * The hours part is left out when h is 0 or less, so (1, 2, 5) gives "01:02:05" and (0, 2, 5)
     * gives "02:05".
     */
    protected fun formatDate(h: Int, m: Int, s: Int): String {
        val sb = StringBuilder()
        if (h in 1..9) {
            sb.append("0$h:")
        } else if (h > 9) {
            sb.append("$h:")
        }

        if (m > 9) {
            sb.append("$m:")
        } else {
            sb.append("0$m:")
        }

        if (s > 9) {
            sb.append("$s")
        } else {
            sb.append("0$s")
        }
        return sb.toString()
    }

    /**
     * This is true from the moment startTimer stores its job until cancelTimer clears it.
     */
    fun isTimerStart() = timerJob != null

    /**
     * Clearing timerJob makes isTimerStart return false and lets a later startTimer store a new
     * job. bStop is always false when this method returns.
     */
    fun cancelTimer() {
        bStop = true
        timerJob?.cancel()

        timerJob = null
        bStop = false
    }
}
