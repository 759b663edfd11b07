/*
 * Builds the loud order notification and its channel. Both use the bundled new_order_modif sound,
 * and the notification adds confirm and cancel action buttons wired to the given broadcast
 * PendingIntents.
 */
package acar.app.driver.notification

import acar.app.driver.R

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat

/**
 * Order notification with a sound alert
 * and confirm / cancel actions.
 * */
fun createOrderChannelNotification(context: Context, pIntent:PendingIntent,
                                          pDiscussIntent: PendingIntent,
                               channelId: String, title: String, orderId: String, message: String): android.app.Notification {
    // The sound set on the builder only takes effect before Android O. From O on, the channel's
    // sound is used instead. No content intent is set, so only the two action buttons trigger
    // anything.
    val mBuilder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_car)
            .setContentTitle("$title $orderId")
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setTicker(message)
            .setWhen(System.currentTimeMillis())
            .setSound	(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.new_order_modif))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(false)
            .addAction(
                R.drawable.ic_check,
                context.getString(R.string.confirm),
                pIntent
            )
            .addAction(
                R.drawable.ic_close,
                context.getString(R.string.cancel_change_order),
                pDiscussIntent
            )
    val notification: android.app.Notification = mBuilder.build()
    // FLAG_INSISTENT repeats the sound until the notification is dismissed or acted on.
    // FLAG_ONLY_ALERT_ONCE keeps a repost with the same tag and id from alerting again.
    notification.flags = notification.flags or android.app.Notification.FLAG_INSISTENT or android.app.Notification.FLAG_ONLY_ALERT_ONCE

    return notification
}

/**
 * Uses high importance with alarm usage for the sound. Alarm audio attributes tie the sound to the
 * alarm volume stream. These settings are fixed when the channel id is first registered.
 */
fun createOrderNotificationChannel(
    context: Context,
    notificationId: String,
    notificationName: String
): NotificationChannelCompat {
    val audioUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.new_order_modif)
    val audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_ALARM)
        .build()
    return NotificationChannelCompat.Builder(
        notificationId,
        NotificationManager.IMPORTANCE_HIGH
    )
        .setName(notificationName)
        .setLightColor(Color.BLUE)
        .setVibrationPattern(Notification.patternVibrate)
        .setVibrationEnabled(true)
        .setSound(audioUri, audioAttributes)
        .build()
}
