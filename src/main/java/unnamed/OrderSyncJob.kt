/*
 * Completes an order: it marks the sheet open, stores the current time for the order on the IO
 * dispatcher, then refreshes the order's time window. When the refresh succeeds and the repository
 * still has the order, it sets the order's total elapsed time, sends an order-completed analytics
 * event and stops the timer. On both paths the callback receives the refresh result and the sheet
 * is closed.
 */
package unnamed

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OrderSyncJob(
    private val viewModel: OrderViewModel,
    private val order: OrderDetails,
    private val callback: OrderCallback
) {
    suspend fun run() {
        viewModel.setSheetOpen(true)
        val store = viewModel.localOrderStore
        val id = order.id
        val now = Date().time
        withContext(Dispatchers.IO) {
            store.setTimestamp(id, now)
        }
        val timeZone = viewModel.timeWindowState.value
        val synced = viewModel.refreshTimeWindow(id, timeZone)
        if (synced) {
            val fresh = viewModel.orderRepository.getOrder(id)
            if (fresh != null) {
                withContext(Dispatchers.IO) {
                    store.getResult(id)
                }
                val eventData = mutableMapOf<String, Any?>()
                val sender = viewModel.eventSender
                val nowTime = ClockHolder.instance.now()
                // The elapsed time is the clock's current time minus the order's start timestamp,
                // and it is stored on the fresh copy that the event carries.
                val elapsed = nowTime.minus(Durations.of(order.timeStartTimestamp, 0L))
                fresh.totalTime = Timestamps.from(elapsed)
                eventData["finished_order_data"] = fresh
                val ctx = sender.context
                SyncEventSender.sendSyncEvent(ctx, AnalyticsEvent.OrderCompleted, eventData)
                viewModel.setTimerRunning(false)
                callback.onResult(synced)
                viewModel.isSheetOpen.value = false
                return
            }
        }
        // Reached when the refresh failed, which leaves the timer running, or when it succeeded
        // but the order is gone, which stops the timer.
        viewModel.setTimerRunning(!synced)
        callback.onResult(synced)
        viewModel.isSheetOpen.value = false
    }
}
