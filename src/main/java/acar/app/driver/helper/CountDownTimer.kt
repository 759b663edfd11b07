/*
 * Formats countdown text into the shared timerValue and runs one-second or custom-step countdowns
 * as coroutine flows. Each start method builds a flow that waits and then emits a tick index. It
 * launches that flow on a new IO scope with a SupervisorJob and stores the job in timerJob, so the
 * latest started timer replaces the reference to the previous one. onEach updates state,
 * onCompletion reports the finish, and catch logs the error and calls cancelTimer.
 */
package acar.app.driver.helper

import acar.app.driver.utils.Const
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@Deprecated("Заменить на локальные копии")
object CountDownTimer : ITimer() {

     //<editor-fold defaultstate="collapsed" desc="STRESS prepareWaitingOrderTimer">
    /** Показать задержку ожидания заказа */
     fun prepareWaitingOrderTimer(waitingOrderDelay: Long) {
         val secondsInMinute: Long = 60
         // Splits whole seconds into minutes and seconds, each padded to two digits, so 125
         // becomes "02:05"; minutes are not capped, so 6000 gives "100:00".
         val textViewMinute = waitingOrderDelay / secondsInMinute
         val minuteText = if (textViewMinute < 10) "0$textViewMinute" else "$textViewMinute"
         val textViewSecond = waitingOrderDelay - textViewMinute * secondsInMinute
         val secondText = if (textViewSecond < 10) "0$textViewSecond" else "$textViewSecond"
         setTimerValue("$minuteText:$secondText")
     }
    //</editor-fold>

     //<editor-fold defaultstate="collapsed" desc="STRESS prepareAcceptOrderTimer">
     fun prepareAcceptOrderTimer(){
         // Shows the whole accept delay as seconds behind a fixed "00:" minute field, padded when
         // below 10.
         setTimerValue("00:${
             if (Const.Universal.ACCEPT_ORDER_DELAY < 10) "0${Const.Universal.ACCEPT_ORDER_DELAY}"
             else "${Const.Universal.ACCEPT_ORDER_DELAY}"
         }")
     }
     //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Start count down / Старт отчета отработки до завершения таймера">
    override fun startTimer(
        step: Long,
        period: Long,
        onEachStep: () -> Unit,
        onComplete: () -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        timerJob = flow {
            // Tick count equals period/1000 whole seconds, independent of step, so period 5000
            // with step 500 gives five ticks in 2.5 s; below 1000 it gives no ticks.
            val range: Int = (1..(period/1000)).count()
            for (i in 0..<range) {
                delay(step)
                emit(i)
            }
        }
        .onEach {
            onEachStep()
        }
        .onCompletion {
            // Only a finish without a cause notifies the caller, as in the other two timers.
            if(it == null) onComplete()
        }
        .catch {
            Timber.e(it)
            cancelTimer()
        }.launchIn(scope)
    }

    /** Таймер с настраиваемой задержкой до нуля */
    fun startWaitingCountDownSeconds(
        waitingInSeconds:Long,
        onComplete: () -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // Starts counter at the full wait and decrements it once per tick, so it reaches 0 on the
        // last tick.
        counter = waitingInSeconds.toInt()
        timerJob =  flow  {
                val range: LongRange = 1..waitingInSeconds
                val count: Int = range.count()
                for (i in 0..<count) {
                    delay(1_000)
                    emit(i)
                }
            }
            .onEach {
                counter--
                setTimerValue(formatDate(getHours(), getMinutes(), getSeconds()))
            }
            .onCompletion {
                // onCompletion also runs after cancellation or an error (cancelTimer has reset
                // bStop by then), so only a finish without a cause notifies the caller.
                if(it == null) onComplete()
            }
            .catch {
                Timber.e(it)
                cancelTimer()
            }.launchIn(scope)
    }

    fun startCountDownSeconds(onComplete: () -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        timerJob = flow {
            val range = 1..Const.Universal.ACCEPT_ORDER_DELAY
            val count = range.count()
            for (i in 0..<count) {
                delay(1_000)
                emit(i)
            }
        }
        .onEach {
            // Index 0 arrives after the first second, so a delay of 30 shows 29 first and 0 last;
            // "5" is padded to "00:05".
            val textValue = "${Const.Universal.ACCEPT_ORDER_DELAY -1 - it}"
            val strTxt = "00:${if(textValue.length == 1) "0$textValue" else textValue}"
            setTimerValue(strTxt)
        }
        .onCompletion {
            if(it == null) onComplete()
        }
        .catch {
            Timber.e(it)
            cancelTimer()
        }.launchIn(scope)
    }

}
