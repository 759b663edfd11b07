/*
 * The action buttons of the delayed-order and changed-order notifications: each receiver reads the
 * order id the notification's PendingIntent carries ("extra_order_id"), sends the confirm or cancel
 * to the server and removes the notification.
 */
package acar.app.driver.broadcast

import acar.app.driver.interactor.ChangeOrderInteractor
import acar.app.driver.interactor.DelayedOrderInteractor
import acar.app.driver.notification.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The notification's PendingIntent must put the order id under this key as a Long; getLongExtra
 * gives 0 when the extra is absent.
 */
private const val EXTRA_ORDER_ID = "extra_order_id"

/** Runs the call off the main thread and keeps the broadcast alive until it is done. */
private fun BroadcastReceiver.answer(intent: Intent, call: suspend (orderId: Long) -> Unit) {
    val orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0L)
    // goAsync lets onReceive return while the broadcast stays open until finish is called in the
    // coroutine below.
    val pending = goAsync()
    // A new scope whose job is kept nowhere, so nothing here cancels the call; it runs on the IO
    // dispatcher, off the main thread.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            call(orderId)
        } finally {
            // In finally so the broadcast is closed even when the call throws.
            pending?.finish()
        }
    }
}

@AndroidEntryPoint
class PushBroadcastConfirmDelayedReceiver : Hilt_PushBroadcastConfirmDelayedReceiver() {
    @Inject lateinit var delayedOrderInteractor: DelayedOrderInteractor
    @Inject lateinit var notificationManager: NotificationManagerCompat

    override fun onReceive(context: Context, intent: Intent) {
        // Must come first: it injects delayedOrderInteractor and notificationManager, which the
        // next lines use.
        super.onReceive(context, intent)
        // The notification is removed before the request starts, so it disappears even if the
        // server call later fails.
        notificationManager.cancel(Notification.NOTIFICATION_DELAYED_ORDER_TAG, Notification.NOTIFICATION_DELAYED_ORDER_ID)
        answer(intent) { delayedOrderInteractor.confirmDelayedOrder(it) }
    }
}

@AndroidEntryPoint
class PushBroadcastCancelDelayedReceiver : Hilt_PushBroadcastCancelDelayedReceiver() {
    @Inject lateinit var delayedOrderInteractor: DelayedOrderInteractor
    @Inject lateinit var notificationManager: NotificationManagerCompat

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        notificationManager.cancel(Notification.NOTIFICATION_DELAYED_ORDER_TAG, Notification.NOTIFICATION_DELAYED_ORDER_ID)
        // Same flow as the confirm receiver above, sending a cancel instead.
        answer(intent) { delayedOrderInteractor.cancelDelayedOrder(it) }
    }
}

@AndroidEntryPoint
class PushBroadcastConfirmChangedReceiver : Hilt_PushBroadcastConfirmChangedReceiver() {
    @Inject lateinit var changeOrderInteractor: ChangeOrderInteractor
    @Inject lateinit var notificationManager: NotificationManagerCompat

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Changed-order notifications use their own tag and id pair, so this leaves any
        // delayed-order notification in place.
        notificationManager.cancel(Notification.NOTIFICATION_CHANGE_ORDER_TAG, Notification.NOTIFICATION_CHANGE_ORDER_ID)
        // The empty lambda fills ChangeOrderInteractor's second parameter, so nothing here reacts
        // to what it passes back.
        answer(intent) { changeOrderInteractor.confirmChangedOrder(it) {} }
    }
}

@AndroidEntryPoint
class PushBroadcastCancelChangedReceiver : Hilt_PushBroadcastCancelChangedReceiver() {
    @Inject lateinit var changeOrderInteractor: ChangeOrderInteractor
    @Inject lateinit var notificationManager: NotificationManagerCompat

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Dismisses the same changed-order notification as the confirm receiver before sending the
        // cancel.
        notificationManager.cancel(Notification.NOTIFICATION_CHANGE_ORDER_TAG, Notification.NOTIFICATION_CHANGE_ORDER_ID)
        answer(intent) { changeOrderInteractor.cancelChangedOrder(it) {} }
    }
}
