/*
 * Builds the PendingIntents that notifications fire. Two open MainActivity, one plain and one
 * carrying a notification's fields as extras. The third is a broadcast to a receiver class
 * carrying an order id. Each branches on Android S, where the mutability of a PendingIntent must
 * be declared.
 */
package acar.app.driver.notification

import acar.app.driver.views.mainActivity.MainActivity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity when it is already on top instead of stacking
 * another one. Request code 0 with no extras means every caller receives the same PendingIntent.
 */
fun pendingIntentMainActivity(context: Context): PendingIntent {
    val notificationIntent = Intent(context, MainActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

/**
 * Extras do not make PendingIntents distinct, so the request code is the notification's own id:
 * each notification keeps its own PendingIntent, and FLAG_UPDATE_CURRENT only refreshes the extras
 * of a notification posted again with the same id.
 */
fun pendingIntentExtras(
    context: Context,
    driverNotification: DriverNotification,
    confirmExtras: Boolean? = null
): PendingIntent {
    val notificationIntent =
        Intent(context, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(Notification.NOTIFICATION_EXTRAS_ID, driverNotification.id)
            .putExtra(Notification.NOTIFICATION_EXTRAS_TYPE, driverNotification.type)
            .putExtra(Notification.NOTIFICATION_EXTRAS_DELAYED, driverNotification.delayedOrderId)
            .putExtra(Notification.NOTIFICATION_EXTRAS_TITLE, driverNotification.title)
            .putExtra(Notification.NOTIFICATION_EXTRAS_MESSAGE, driverNotification.message)
    // The CONFIRM key is absent, not false, when confirmExtras is null.
    confirmExtras?.let { notificationIntent.putExtra(Notification.NOTIFICATION_EXTRAS_CONFIRM, confirmExtras) }

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getActivity(
            context,
            driverNotification.id.toInt(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        PendingIntent.getActivity(
            context,
            driverNotification.id.toInt(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}

/**
 * The receiver class is part of the Intent's identity, so the confirm and cancel intents stay
 * separate despite both using request code 12. For the same class, FLAG_UPDATE_CURRENT replaces
 * extra_order_id with the newest orderId.
 */
fun <T> pIntentCreateFromClass(context: Context, classT: Class<T>, orderId: Long): PendingIntent {
    val intent = Intent(context, classT)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    intent.putExtra("extra_order_id", orderId)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(
            context,
            12,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        PendingIntent.getBroadcast(
            context,
            12,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
