/*
 * Handles a broadcast that accepts a delayed order. It reads "ORDER_ID", ignores ids below 1, and
 * logs when OrderRepository.acceptOrder returns false. It reads no "ID" extra and cancels or posts
 * no notification.
 */
package com.alrato.business.broadcast

import android.content.Context
import android.content.Intent
import unnamed.CancelApi
import unnamed.CoroutineBroadcastReceiver
import unnamed.DelayedOrderApi
import unnamed.Logging
import unnamed.OrderApi
import unnamed.OrderRepository

class BroadcastAcceptDelayedOrder : CoroutineBroadcastReceiver() {
    private val logger = Logging.logger.also {
        it.tag("BroadcastAcceptDelayedOrder")
    }

    override suspend fun onReceive(context: Context, intent: Intent) {

        // -1 is the default when the extra is absent, so a missing id fails the check below.
        val orderId = intent.getLongExtra("ORDER_ID", -1)

        // Validate orderId.
        if (orderId < 1) {
            return
        }

        val orderRepo = OrderRepository(OrderApi(context), DelayedOrderApi(context), CancelApi(context))
        val isAccepted = orderRepo.acceptOrder(orderId)

        if (!isAccepted) {
            val message = "Failed to accept order $orderId"
            logger.error(message)
            return
        }
    }
}
