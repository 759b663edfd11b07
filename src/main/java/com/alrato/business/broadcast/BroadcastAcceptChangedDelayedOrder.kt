/*
 * Handles a broadcast that accepts a changed delayed order. It first dismisses the notification
 * whose id came in the "ID" extra, then asks OrderRepository to accept the order from "ORDER_ID".
 * On success it posts a new informational notification under the same id, or under the order id
 * when no "ID" was sent. A failed accept is logged and ends the handler without posting anything.
 */
package com.alrato.business.broadcast

import android.content.Context
import android.content.Intent
import unnamed.CancelApi
import unnamed.CoroutineBroadcastReceiver
import unnamed.DelayedOrderApi
import unnamed.DriverNotification
import unnamed.Logging
import unnamed.NotificationBuilder
import unnamed.NotificationType
import unnamed.OrderApi
import unnamed.OrderRepository

class BroadcastAcceptChangedDelayedOrder : CoroutineBroadcastReceiver() {
    private val logger = Logging.logger.also {
        it.tag("BroadcastAcceptChangedDelayedOrder")
    }

    override suspend fun onReceive(context: Context, intent: Intent) {
        // -1 marks a missing extra. The notification is dismissed before the order id is checked,
        // so a broadcast with an invalid order id still clears it.
        val receivedNotificationId = intent.getLongExtra("ID", -1)

        if (receivedNotificationId != -1L) {
            val nm = NotificationBuilder(context)
            nm.notificationManager.cancel(receivedNotificationId.toInt())
        }

        val orderId = intent.getLongExtra("ORDER_ID", -1)

        // Validate orderId.
        if (orderId < 1) {
            return
        }

        val orderRepo = OrderRepository(OrderApi(context), DelayedOrderApi(context), CancelApi(context))
        val isAccepted = orderRepo.acceptChangedOrder(orderId)

        if (!isAccepted) {
            val message = "Failed to Accept Changed Delayed $orderId"
            logger.error(message)
            return
        }

        // Reuse the received notification id, falling back to the order id.
        val repackedNotificationId = if (receivedNotificationId != -1L)
            receivedNotificationId
        else
            orderId

        // The third argument is positional, placed between named ones, and carries the order id.
        val notificationAcceptData = DriverNotification(
            notificationId = repackedNotificationId,
            notificationType = NotificationType.Info,
            orderId,
            resultIntentAction = "Открыть приложение",
            resultIntentExtra = "",
            text = "Заказ изменен"
        )

        val justAcceptedNotification = notificationAcceptData.buildNotification(context, false)

        // Posting may fail when the notification permission is missing.
        try {
            NotificationBuilder(context)
                .show(repackedNotificationId.toInt(), justAcceptedNotification)
        } catch (exception: SecurityException) {
            logger.error(exception, "Permission missing for notification")
        }
    }
}
