/*
 * Handles a broadcast that cancels a delayed order. The notification from "ID" is dismissed first.
 * An order id of at least 1 is then passed to OrderRepository.cancelOrder, and a false result is
 * only logged.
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

class BroadcastCancelDelayedOrder : CoroutineBroadcastReceiver() {
    private val logger = Logging.logger.also {
        it.tag("BroadcastCancelDelayedOrder")
    }

    override suspend fun onReceive(context: Context, intent: Intent) {
        val receivedNotificationId = intent.getLongExtra("ID", -1)

        if (receivedNotificationId != -1L) {
            val nm = NotificationBuilder(context)
            nm.notificationManager.cancel(receivedNotificationId.toInt())
        }

        // Zero and negative ids, including the -1 default, are rejected by the check below.
        val orderId = intent.getLongExtra("ORDER_ID", -1)

        // Validate orderId.
        if (orderId < 1) {
            return
        }

        // A new repository and its APIs are built for each broadcast, so nothing carries over
        // between broadcasts.
        val orderRepo = OrderRepository(OrderApi(context), DelayedOrderApi(context), CancelApi(context))
        val isCancelled = orderRepo.cancelOrder(orderId)

        if (!isCancelled) {
            val message = "Failed to cancel order $orderId"
            logger.error(message)
            return
        }
    }
}
