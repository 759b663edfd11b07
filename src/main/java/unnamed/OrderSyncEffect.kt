/*
 * Attaches the activity receiver, forwards any pending order from the sync manager as a NewOrder
 * event, then pushes two settings flags into the map controller. emitCounted refreshes a counter
 * from its emitter before sending a value and optionally posting an event.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.alrato.business.services.SyncService
import java.util.LinkedHashMap

suspend fun OrderSyncEffect(
    activityStatusReceiver: ActivityCallback?,
    activity: Activity,
    syncService: SyncService?,
    context: Context,
    mapController: DriverMapController,
) {
    activityStatusReceiver?.attach(activity)
    if (syncService != null) {
        val syncManager = syncService.getSyncManager()
        // Nothing is sent when there is no sync service or no order data.
        if (syncManager.orderData != null) {
            val target = syncManager.eventTarget
            val params: MutableMap<String, Any?> = LinkedHashMap()
            val orderData = syncManager.orderData
            params["order_data"] = orderData ?: emptyOrderData()
            EventSender.send(target.channel, EventType.NewOrder, params)
        }
    }
    // Setting 25 switches hire availability on, setting 26 is the hire-orders proto flag
    val hireAvailable: Boolean = firstValue(SettingFlow(SettingsStore.of(context).data(), 25))
    // A false setting leaves hire availability unchanged rather than switching it off.
    if (hireAvailable) {
        mapController.setHireAvailable(true)
    }
    val isHireOrdersProto: Boolean = firstValue(SettingFlow(SettingsStore.of(context).data(), 26))
    AppLog.tree.tag("bt7875")
    AppLog.tree.log("LaunchedEffect -> isHireOrdersProto = $isHireOrdersProto")
    mapController.applyHireOrdersProto(isHireOrdersProto)
}

suspend fun emitCounted(
    sink: ValueSink,
    counter: IntCell,
    emitter: CountingEmitter,
    value: Any?,
    notify: Boolean,
) {
    // The counter is updated before sending, so the posted event carries the fresh count; a null
    // value gets hash 0.
    counter.value = emitter.counterSource().count().toInt()
    sink.send(value)
    if (notify) {
        emitter.events.post(CountEvent(value?.hashCode() ?: 0, counter.value, value))
    }
}
