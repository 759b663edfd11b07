/*
 * Handles a broadcast that cancels a changed delayed order. It dismisses the notification given in
 * "ID" if present. Then, for an order id of at least 1, it calls
 * OrderRepository.cancelChangedOrder and logs when that returns false. No notification is posted
 * afterward, whatever the result.
 */
package com.alrato.business.broadcast

import android.content.Context
import android.content.Intent
import unnamed.CancelApi
import unnamed.CoroutineBroadcastReceiver
import unnamed.DelayedOrderApi
import unnamed.Logging
import unnamed.NotificationBuilder
import unnamed.OrderApi
import unnamed.OrderRepository

class BroadcastCancelChangedDelayedOrder : CoroutineBroadcastReceiver() {
    private val logger = Logging.logger.also {
        it.tag("BroadcastCancelChangedDelayedOrder")
    }

    override suspend fun onReceive(context: Context, intent: Intent) {
        val receivedNotificationId = intent.getLongExtra("ID", -1)

        // This runs before the order id check, so a broadcast with a valid ID but no usable order
        // id still removes the notification.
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
        val isCancelled = orderRepo.cancelChangedOrder(orderId)

        if (!isCancelled) {
            val message = "Failed to cancel Changed order $orderId"
            logger.error(message)
            return
        }
    }
}
