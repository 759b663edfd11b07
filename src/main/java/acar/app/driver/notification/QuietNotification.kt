/*
 * Builds the silent notification and its low-importance channel. Both foreground-service launches
 * use them, so keeping a service alive never makes a sound or vibrates.
 */
package acar.app.driver.notification

import acar.app.driver.R

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat

/**
 * This notification does not play sound or vibrate;
 * it is used to start a service in the foreground.
 * */
fun createQuietChannelNotification(context: Context, pIntent: PendingIntent,
                                           title: String,
                                           message: String,
                                           channelId: String): android.app.Notification {
    // Tapping opens the given PendingIntent, and auto-cancel removes the notification once tapped.
    // setTimeoutAfter removes it after Notification.timeoutAfter, which is 15 minutes.
    val mBuilder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_car)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setTicker(message)
        .setWhen(System.currentTimeMillis())
        .setContentIntent(pIntent)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setTimeoutAfter(Notification.timeoutAfter)
        .setSound(null)
        .setAutoCancel(true)
    val notification: android.app.Notification = mBuilder.build()
    // FLAG_ONLY_ALERT_ONCE keeps reposts from alerting again. On this silent channel,
    // FLAG_INSISTENT has no sound to repeat.
    notification.flags = notification.flags or android.app.Notification.FLAG_INSISTENT or android.app.Notification.FLAG_ONLY_ALERT_ONCE
    return notification
}

/**
 * Low importance with no sound and no vibration. Registering it again keeps the settings stored
 * the first time, since it always uses NOTIFICATION_SERVICE_CHANNEL_ID.
 */
fun createQuietNotificationChannel(): NotificationChannelCompat {
    return NotificationChannelCompat.Builder(
        Notification.NOTIFICATION_SERVICE_CHANNEL_ID,
        NotificationManager.IMPORTANCE_LOW
    )
        .setName(Notification.NOTIFICATION_SERVICE_CHANNEL_NAME)
        .setLightColor(Color.BLUE)
        .setVibrationEnabled(false)
        .setSound(null, null)
        .build()
}
