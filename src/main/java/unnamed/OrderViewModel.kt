/*
 * Turns an incoming order into the state of the order sheet, and exposes Compose flags that the UI
 * reads and sets. showOrder resets the sheet sections and then switches on each one the order
 * qualifies for: pre-order, car photo, service photo, or an elapsed-time timer for status 60. The
 * companion functions take the view model as an argument. One publishes an order with a replaced
 * status and may play a sound; the other copies a stored time window from the local store to the
 * repository.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.alrato.drive.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * navigationState is only a constructor parameter and is not kept as a property.
 */
class OrderViewModel(
    internal val orderRepository: OrderRepository,
    internal val eventSender: AnalyticsSender,
    private val taskRunner: AppPreferences,
    internal val localOrderStore: LocalOrderStore,
    navigationState: RegistryOwner,
    private val notifications: NotificationPlayer
) : BaseRepository() {
    var orderJob: ChartJob? = null

    val isLoading = mutableStateOf(false)

    internal val isSheetOpen = mutableStateOf(false)

    val timeWindowState = Counter(0)

    private var timerJob: ChartJob? = null

    private val isOnline = mutableStateOf(false)

    private val isMapReady = mutableStateOf(false)

    val isRouteVisible = mutableStateOf(false)

    val isOrderActive = mutableStateOf(false)

    private val isTimerRunning = mutableStateOf(false)

    private val isExpanded = mutableStateOf(false)
    private val statusText = mutableStateOf("Ожидание")

    private val timeText = mutableStateOf("00:00")


    /**
     * The function and the property share a name; the function returns the property's current
     * value.
     */
    fun isSheetOpen(): Boolean {
        return isSheetOpen.value
    }

    fun showOrder(context: Context, order: OrderData) {
        // Runs as a coroutine in viewModelScope, so state is updated after showOrder has already
        // returned.
        viewModelScope.launch {
            // Every section flag and the decision are reset first, so nothing from a previously
            // shown order carries over.
            state.showPreOrder = false
            state.showAutoPhotoSection = false
            state.showServicePhotoSection = false
            state.driverDecision = DriverDecision.Accept
            var display = false
            // A pre-order opens its section only while state.driverStatus is active, and the
            // decision becomes AcceptPreOrder instead of Accept.
            if (order.isPreorder() && state.driverStatus.isActive) {
                state.showPreOrder = true
                isSheetOpen.value = true
                state.driverDecision = DriverDecision.AcceptPreOrder
            }
            // The check is == false, so a null isPhotoCarDone value leaves the photo section
            // hidden.
            if (order.getDriverStatus().isActive && CommonVars.isPhotoCarDone.value == false) {
                state.showAutoPhotoSection = true
                isSheetOpen.value = true
                val message = if (CommonVars.autoPhotoRequested.value == true) {
                    StringResources.autoPhotoRequestedText()
                } else {
                    StringResources.autoPhotoRequiredText()
                }
                state.autoPhotoMessage = message
            }
            if (order.isServiceOrder() && CommonVars.isPhotoCarDone.value == false) {
                state.showServicePhotoSection = true
                isSheetOpen.value = true
                state.serviceMethodMessage = if (CommonVars.autoPhotoRequested.value == true) {
                    StringResources.servicePhotoRequestedText()
                } else {
                    StringResources.servicePhotoRequiredText()
                }
            }
            if (order.statusId == 60) {
                var timeDifference: Long
                // A start time later than now is pulled back to now, and the difference is clamped
                // to 0..86399 seconds. For example, a start 125 s ago shows "02:05", and the cap
                // shows "1439:59".
                var sendingTime = TextUtils.toLongOrDefault(order.timeStart, 0L)
                val currentTime = System.currentTimeMillis() / 1000L

                if (sendingTime > currentTime) {
                    sendingTime = currentTime
                }

                timeDifference = currentTime - sendingTime

                if (timeDifference < 0L) {
                    timeDifference = 0L
                }
                if (timeDifference > 86399L) {
                    timeDifference = 86399L
                }
                val config = ServerConfig.orderCancelAfterMin
                // The config is split into quotient and remainder by 60; for example, 90 passes 1
                // and 30.
                state.message = StringResources.cancelAfterText((config / 60L).toInt(), (config % 60L).toInt())
                state.timeText = String.format(Locale.ROOT, "%02d:%02d", timeDifference / 60, timeDifference % 60)
                display = true
            }
            state.orderStatus = OrderStatus.fromValue(order.statusId)
            state.order = order
            // newOrder is published only for the card layout, a New ui state and an active driver
            // status.
            if (components.isOrderCard() && order.uiState == OrderUiState.New && order.getDriverStatus().isActive) {
                CommonVars.newOrder.value = order
            }
            // This final assignment decides the sheet's visibility and overrides the earlier true
            // assignments. The sheet stays open only if at least one section or the timer is
            // shown.
            isSheetOpen.value = display || state.showPreOrder || state.showAutoPhotoSection || state.showServicePhotoSection
        }
    }

    fun setOrderActive(active: Boolean) {
        isOrderActive.value = active
    }

    fun setTimerRunning(running: Boolean) {
        isTimerRunning.value = running
    }

    companion object OrderCompanion {
        /**
         * Sends the order as a NewOrder sync event with its statusId replaced by the given status.
         * Only DriverChoosedWaiting also plays the notification sound.
         */
        fun onOrderUpdate(viewModel: OrderViewModel, orderData: OrderData, statusId: DriverStatus) {
            val updatedOrderData = orderData.copy(statusId = statusId.value)
            SyncEventSender.sendSyncEvent(
                viewModel.eventSender.context,
                AnalyticsEvent.NewOrder,
                mutableMapOf<String, Any?>("order_data" to updatedOrderData)
            )
            if (statusId == DriverStatus.DriverChoosedWaiting) {
                viewModel.notifications.logger.debug("Requested playing audio R.raw.notification_modif")
                viewModel.notifications.play(R.raw.notification_modif)
            }
        }

        /**
         * The stored window is read on the IO dispatcher, and each millisecond value is divided by
         * 1000 before the update. For example, 90500 becomes 90. The repository's result is
         * returned as Any.
         */
        suspend fun refreshTimeWindow(viewModel: OrderViewModel, orderId: Long, roadMinutes: Int?): Any {
            val timeWindow: OrderResult = withContext(Dispatchers.IO) {
                viewModel.localOrderStore.loadTimeWindow(orderId)
            }
            val arrivalTime = timeWindow.arrivalTime
            val timeStart = timeWindow.timeStart
            val timeFinish = timeWindow.timeFinish
            return viewModel.orderRepository.updateTimeWindow(
                orderId,
                arrivalTime / 1000L,
                timeStart / 1000L,
                timeFinish / 1000L,
                roadMinutes
            )
        }
    }
}
