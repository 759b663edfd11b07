/*
 * Keeps an order's elapsed-time text current while the coroutine runs. It measures from the
 * order's client-in-car timestamp and publishes a first value and the ready flags at once. It then
 * refreshes the text every second until the scope is cancelled.
 */
package unnamed

import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

private suspend fun CoroutineScope.elapsedTimerCoroutine(
        viewModel: OrderViewModel,
        order: OrderDetails
    ) {
        val startTime = order.timeClientInCarTimestamp

        // This first value shows before the first one-second delay, so the text is never blank.
        viewModel.timeText.value = formatElapsed((Date().time - startTime).toDuration(DurationUnit.MILLISECONDS))
        viewModel.orderPhase.value = ""
        viewModel.mapReady.value = true

        while (isActive) {
            val difference = Clock.System.now() - Instant.fromEpochMilliseconds(startTime)
            val hours = elapsedParts(difference).hours

            // больше недели
            if (hours > 24 * 7) {
                viewModel.timeText.value = "00:00"
                delay(1.toDuration(DurationUnit.SECONDS))
            } else {
                viewModel.timeText.value = formatElapsed(difference)
                delay(1.toDuration(DurationUnit.SECONDS))
            }
        }
    }
