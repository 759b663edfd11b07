/*
 * Processes the server's sync snapshot of the driver's orders. sync calls originalBlock, which
 * fetches a SyncEntity, hands it to taskRunner to save locally, and passes it to produceOrderSync.
 * produceOrderSync diffs the current and pre-order id lists and raises a one-time reminder for a
 * delayed order. When the server asks, or the status has changed, it fetches the full order,
 * stores its time in milliseconds, and broadcasts new orders. The id collections live in the
 * companion object, so all instances share them. UnauthorizedException propagates; any other
 * failure is logged and reported as false.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.alrato.api.data.sync.SyncEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncManager(private val syncApi: DriverApi, private val orderRepository: OrderRepository, private val eventSender: AnalyticsSender, private val taskRunner: AppPreferences, private val localOrderStore: LocalOrderStore, private val notifications: NotificationPlayer

,
                  private val context: Context
) {
    /**
     * Set from the fetched order's tripOnTolls with != false, so a null order or a null field
     * gives true.
     */
    private var shouldNotify: Boolean = false
    private var lastOrderStatus: Int
    private var lastOrderData: OrderData? = null
    /**
     * setTag runs once, at construction, on the object that LogHolder.logger returns.
     */
    private val logger: Logger = LogHolder.logger.apply {
        setTag(SyncManager::class.java.simpleName)
    }
    companion object {
        /**
         * notifiedOrderIds keeps any order or delayed order from being announced twice. It is
         * cleared when there is no order, and when status 14 arrives while hireOrders is false.
         */
        val notifiedOrderIds= mutableSetOf<Long>()
        val currentOrderIds= mutableListOf<Long>()
        val preOrderIds= mutableListOf<Long>()
    }
    init {
        // Sentinel so that the first sync always fetches the order
        lastOrderStatus = 99999999
        shouldNotify = true
    }
    suspend fun produceOrderSync(item: SyncEntity) {

        logger.info(
            "SyncManager -> produceOrderSync -> item = [${item}]"
        )
        DriverFlags.orderStatusValue.setValue(item.getOrderStatus())
        // The lists are compared as sets, so order and duplicates are ignored. Only added ids stop
        // the sound and raise the flag. For example, stored [1,2] and incoming [2,3] give {3},
        // while incoming [1] silently replaces the list.
        if (currentOrderIds.toSet() != item.getCurrentOrdersIds().toSet()) {
            val newOrders = item.getCurrentOrdersIds().toSet().minus(currentOrderIds.toSet())
            if (newOrders.isNotEmpty()) {
                notifications.stop()
                DriverFlags.currentOrdersChanged.setValue(true)
            }
            currentOrderIds.clear()
            currentOrderIds.addAll(item.getCurrentOrdersIds())
        }
        if (preOrderIds.toSet() != item.getPreOrdersIds().toSet()) {
            val newOrders = item.getPreOrdersIds().toSet().minus(preOrderIds.toSet())
            if (newOrders.isNotEmpty()) {
                notifications.stop()
                DriverFlags.preOrdersChanged.setValue(true)
            }
            preOrderIds.clear()
            preOrderIds.addAll(item.getPreOrdersIds())
        }
        val orderId = item.getOrderId()
        DriverFlags.lastOrderId = orderId

        logger.info(
            "SyncManager -> produceOrderSync -> item.delayedOrderStatus = [${item.getDelayedOrderStatus()}]"
        )
        if (item.getDelayedOrderStatus() != 0) {
            // The id is recorded before the broadcast, so each delayed order id produces one
            // reminder until notifiedOrderIds is cleared.
            if (!notifiedOrderIds.contains(item.getDelayedOrderId())) {
                logger.info("SyncManager -> produceOrderSync -> sendBroadcast(AppEvents.Type.Preorder)")
                val delayedOrderId = item.getDelayedOrderId()
                notifiedOrderIds.add(delayedOrderId)

                val isChangedOrder = true
                val data = DriverNotification(
                    id = 0L,
                    type = NotificationType.DelayedOrder,
                    order_id = item.getDelayedOrderId(),
                    text = "Через 25 минут у вас запланирован заказ. Пожалуйста, подтвердите или отмените заказ.",
                    title = "",
                    icon = "",
                )
                // setPackage limits delivery of the broadcast to receivers in this app's own
                // package.
                val intent = Intent("com.alrato.business.receivers.AppEvents").apply {
                    setPackage(context.getPackageName())
                    putExtra("event_type", 2)
                }.putExtras(mutableMapOf<String, Any?>("NOTIFICATION_DATA" to data))
                context.sendBroadcast(intent)
                if (!DriverFlags.isSilent) {
                    LogHolder.logger.setTag(AppNotifier::class.java.simpleName)
                    MessagingHelper(context).show(0, data.buildNotification(context, isChangedOrder))
                }
                notifications.stop()
            }
        }

        // Updated on every sync, before either early return.
        DriverFlags.isPreOrderStatus = listOf(14, 3, 4).contains(item.getOrderStatus())
        // With no order and no delayed order, the cache and the notified ids are cleared, so a
        // later order with an id seen before can notify again.
        if (orderId < 1L && item.getDelayedOrderStatus() == 0) {
            eventSender.send(AnalyticsEvent.ClearOrder)
            lastOrderData = null
            notifiedOrderIds.clear()
            return
        }
        // Status 14 while hireOrders is explicitly false skips the fetch entirely.
        if (CommonVars.hireOrders.value != null && item.getOrderStatus() == 14) {
            if (CommonVars.hireOrders.value != true) {
                notifiedOrderIds.clear()
                return
            }
        }
        logger.info(
            "currentOrderStatus -> currentOrderStatus = [${lastOrderStatus}], item.orderStatus = [${item.getOrderStatus()}], needUpdateOrder = [${item.getNeedUpdateOrder()}], "
        )
        // The full order is fetched only on request or on a status change; otherwise the else
        // branch resends the cached lastOrderData. lastOrderStatus takes the fetched status and
        // falls back to the item's.
        if (item.getNeedUpdateOrder() || lastOrderStatus != item.getOrderStatus()) {
            val orderData = orderRepository.fetchOrder(orderId)
            shouldNotify = orderData?.tripOnTolls != false
            lastOrderStatus = orderData?.statusId ?: item.getOrderStatus()
            // A null order yields timeWhen 0, which becomes 0 ms and is still written to the
            // store.
            val time = Durations.fromEpochSeconds(orderData?.timeWhen ?: 0L, 0L)
            val nanos = time.nanosecondsOfSecond
            val trim = time.epochSeconds
            // Converts to milliseconds, saturating at Long.MAX_VALUE / Long.MIN_VALUE on overflow
            val timeWhenMillis: Long = run {
                // Multiplication overflow is caught by dividing back. The sign tests with xor
                // detect overflow in the addition: overflow is impossible if both addends differ
                // in sign, or if the sum keeps millis's sign. Example: 5 s plus 250000000 ns gives
                // 5250.
                if (trim >= 0L) {
                    val millis = when (trim) {
                        1L -> 1000L
                        0L -> 0L
                        else -> {
                            val product = trim * 1000L
                            if (product / 1000L != trim) return@run Long.MAX_VALUE
                            product
                        }
                    }
                    val adjustment = (nanos / 1000000).toLong()
                    val sum = millis + adjustment
                    if ((millis xor sum) >= 0L || (millis xor adjustment) < 0L) sum else Long.MAX_VALUE
                } else {
                    // Negative seconds go through trim + 1 and borrow 1000 ms from the fraction.
                    // For example, -2 s plus 500000000 ns gives -1000 + (500 - 1000) = -1500.
                    val next = trim + 1L
                    val millis = when (next) {
                        1L -> 1000L
                        0L -> 0L
                        else -> {
                            val product = next * 1000L
                            if (product / 1000L != next) return@run Long.MIN_VALUE
                            product
                        }
                    }
                    val adjustment = (nanos / 1000000 - 1000).toLong()
                    val sum = millis + adjustment
                    if ((millis xor sum) >= 0L || (millis xor adjustment) < 0L) sum else Long.MIN_VALUE
                }
            }
            withContext(Dispatchers.IO) {
                localOrderStore.updateTimeWhen(orderId, timeWhenMillis)
            }
            if (orderData != null) {
                // The order is cached and published only when no delayed-order status is present.
                if (item.getDelayedOrderStatus() == 0) {
                    lastOrderData = orderData
                    SyncEventSender.sendSyncEvent(
                        eventSender.context,
                        AnalyticsEvent.NewOrder,
                        mutableMapOf<String, Any?>("order_data" to orderData)
                    )
                    if (SyncEventSender.initialized) {
                        // The id is recorded before the uiState check, so an order first seen in
                        // another state is not announced if it later becomes New.
                        if (!notifiedOrderIds.contains(orderId)) {
                            notifiedOrderIds.add(orderId)
                            if (orderData.uiState == OrderUiState.New) {
                                notifications.stop()
                                // The broadcast requires hireOrders to be true and the silent flag
                                // to be off. Its extras carry the order and shouldNotify, and
                                // event_type is the NewOrder ordinal.
                                if (CommonVars.hireOrders.value == true) {
                                    if (!DriverFlags.isSilent) {
                                        val fillExtras: (MutableMap<String, Any?>) -> Unit = { extras ->
                                            extras["order_data"] = orderData
                                            extras["should_notify"] = shouldNotify
                                        }
                                        val extras = LinkedHashMap<String, Any?>()
                                        fillExtras(extras)
                                        val intent = Intent("com.alrato.business.receivers.AppEvents")
                                        intent.setPackage(context.getPackageName())
                                        intent.putExtra("event_type", EventType.NewOrder.ordinal)
                                        context.sendBroadcast(intent.putExtras(extras))
                                    }
                                }
                                logger.info(
                                    "FirebaseMessagesService -> onMessageReceived -> orderData.uiState == OrderUiState.New -> №${orderData.id}, ${orderData.addressFrom.id}"
                                )
                            }
                        }
                    }
                }
            }
        } else {
            if (lastOrderData != null) {
                SyncEventSender.sendSyncEvent(
                    eventSender.context,
                    AnalyticsEvent.NewOrder,
                    mutableMapOf<String, Any?>("order_data" to lastOrderData)
                )
            }
        }
    }
    /**
     * Rethrows UnauthorizedException so that callers can react to it; any other exception is
     * logged and turned into false.
     */
    suspend fun sync(): Boolean {
        return try {
            originalBlock()
        } catch (e: UnauthorizedException) {
            throw e
        } catch (e: Exception) {
            logger.error(e, "Failed to sync")
            false
        }
    }

    private suspend fun originalBlock(): Boolean {
        // Until hireOrders has a value, nothing is requested and the sync counts as successful.
        if (CommonVars.hireOrders.value == null) {
            return true
        }
        LogHolder.logger.setTag("bt7875")
        LogHolder.logger.info("sync -> isHireOrders = ${CommonVars.hireOrders.value}")
        // getOrThrow turns a failed request into an exception, which sync catches.
        val item = syncApi.syncService(CommonVars.hireOrders.value == true).getOrThrow()
        logger.info(
            "SyncManager -> sync -> orderId = [${item.getOrderId()}], orderStatus = [${item.getOrderStatus()}], delayedOrderId = [${item.getDelayedOrderId()}], delayedOrderStatus = [${item.getDelayedOrderStatus()}]"
        )
        taskRunner.execute {
            it.saveLocalOrder(item)
        }
        produceOrderSync(item)
        logger.info("CommonVars.photoRequest = [${CommonVars.photoRequest}]")
        // A present photo request always replaces the stored one, but the RequestPhoto event fires
        // only when no request is pending.
        item.getAutoPhotoRequest()?.let { photoRequest ->
            CommonVars.photoRequest = photoRequest.toRequestPhoto()
            if (CommonVars.pendingPhotoRequest == null) {
                eventSender.send(AnalyticsEvent.RequestPhoto)
            }
        }
        return true

    }
    /**
     * Follows the same error rule as sync: UnauthorizedException propagates, and any other failure
     * is logged and returns false.
     */
    suspend fun syncGps(latitude: Double, longitude: Double, accuracy: Float): Boolean {
        return try {
            syncApi.syncGps(latitude, longitude, accuracy).getOrThrow()
            true
        } catch (e: UnauthorizedException) {
            throw e
        } catch (e: Exception) {
            logger.error(e, "Failed to sync gps")
            false
        }
    }
}
