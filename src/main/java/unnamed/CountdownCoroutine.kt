/*
 * Shows a once-per-second timer of how long the order's client has been waiting. It first writes
 * the starting elapsed time, a fixed status label and a true flag into the view model's holders.
 * It then reads the wait threshold and the debug flag once from the task runner's flow. While the
 * scope stays active, each tick refreshes the time text, shows "00:00" past 168 hours, and turns
 * the route-visible flag on once the threshold is passed.
 */
package unnamed

import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive

internal class CountdownCoroutine(
    private val viewModel: OrderViewModel,
    private val nextJob: OrderDetails,
) {
    suspend fun countdown(scope: CoroutineScope) {
        val showTimerDebug = viewModel.isRouteVisible
        val serverTimeRepository = viewModel.taskRunner
        val currentTimeText = viewModel.timeText
        val currentStatusText = viewModel.statusText
        val currentAmountText = viewModel.isMapReady
        val waitStartMillis = nextJob.timeWaitClientTimestamp
        val initialElapsedMillis = Date().time - waitStartMillis

        currentTimeText.value = initialElapsedMillis.toDuration(DurationUnit.MILLISECONDS).formatElapsed()
        currentStatusText.value = "Ожидание"
        currentAmountText.value = true

        // first() suspends until the flow emits, so later changes to either value are not picked
        // up by this loop.
        val waitSeconds =
            serverTimeRepository.flow.map { it.waitSeconds }.first()
        val debugEnabled =
            serverTimeRepository.flow.map { it.debugEnabled }.first()

        showTimerDebug.value = debugEnabled

        while (scope.isActive) {
            val nowMillis = ClockHolder.clock.now()
            val elapsed = nowMillis.elapsedSince(waitStartMillis.toInstant(0L))
            val elapsedHours = elapsed.toTimeParts().hours

            // Beyond the cap the timer is shown as zero.
            if (elapsedHours > 168) {
                currentTimeText.value = "00:00"
                delay(1.toDuration(DurationUnit.SECONDS))
                // Skipping the rest of the tick means the threshold check below never runs once
                // the cap is passed.
                continue
            }

            currentTimeText.value = elapsed.formatElapsed()
            // With waitSeconds 300, the flag turns true at 301 elapsed seconds, and nothing in the
            // loop sets it back to false.
            if (elapsed.toLong(DurationUnit.SECONDS) > waitSeconds) {
                showTimerDebug.value = true
            }
            delay(1.toDuration(DurationUnit.SECONDS))
        }
    }
}
