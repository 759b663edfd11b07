/*
 * Handles a broadcast that confirms a delayed order. It dismisses the notification from "ID",
 * then, for an order id of at least 1, calls OrderRepository.confirmOrder. That call yields an
 * arrival time, or -1 on failure. The result is logged under the "preorder_bug" tag before it is
 * checked.
 */
package com.alrato.business.broadcast

import android.content.Context
import android.content.Intent
import unnamed.CancelApi
import unnamed.CoroutineBroadcastReceiver
import unnamed.DelayedOrderApi
import unnamed.LiveValue
import unnamed.Logging
import unnamed.NotificationBuilder
import unnamed.OrderApi
import unnamed.OrderRepository

class BroadcastConfirmDelayedOrder : CoroutineBroadcastReceiver() {
    private val logger = Logging.logger.also {
        it.tag("BroadcastConfirmDelayedOrder")
    }

    override suspend fun onReceive(context: Context, intent: Intent) {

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
        val arrivalTime = orderRepo.confirmOrder(orderId)

        // Called as soon as confirmOrder returns, whether or not it succeeded.
        LiveValue.clear()
        Logging.logger.also { it.tag("preorder_bug") }
            .info("BroadcastConfirmDelayedOrder -> onReceived -> orderId = [${orderId}], arrivalTimeMin = [${arrivalTime}]")

        // Only -1 counts as failure; any other value, 0 included, is treated as success.
        if (arrivalTime == -1) {
            val message = "Failed to accept order [$orderId], arrivalTimeMin = [${arrivalTime}]"
            logger.error(message)
            return
        }
    }
}
