/*
 * Builds the app's high-importance notification channel and notifications that post to it, both
 * using the same custom raw sound and the shared vibration pattern when isSound is true. The
 * channel governs sound and vibration from Android 8 on, while the builder's own sound and
 * vibration settings matter on older releases, so callers keep the two in step through the isSound
 * flag and channelId.
 */
package acar.app.driver.notification

import acar.app.driver.R

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri

fun createDefaultNotificationChannel(
    context: Context,
    notificationId: String,
    notificationName: String,
    isSound: Boolean = true
): NotificationChannel {
    return NotificationChannel(
        notificationId,
        notificationName,
        NotificationManager.IMPORTANCE_HIGH
    ).apply {
        lightColor = Color.BLUE
        lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
        enableVibration(isSound)

        // With isSound false, only vibration is turned off and no custom sound is attached; once a
        // channel with this id is registered, the system keeps its first sound and vibration
        // settings.
        if (isSound) {
            vibrationPattern = Notification.patternVibrate
            val sound = "android.resource://" + context.packageName + "/" + R.raw.notification_modif
            setSound(
                sound.toUri(),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )
        }
    }
}

fun createDefaultChannelNotification(
    context: Context,
    pIntent: PendingIntent,
    channelId: String,
    title: String,
    message: String,
    isSound: Boolean = true
): android.app.Notification {
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_car)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setTicker(message)
        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        .setWhen(System.currentTimeMillis())
        .setContentIntent(pIntent)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setTimeoutAfter(1000L * 60L * 15L)    // cancel after 15 minutes
        .setAutoCancel(true)

    if (isSound) {
        builder.setVibrate(Notification.patternVibrate)
            .setSound(("android.resource://" + context.packageName + "/" + R.raw.notification_modif).toUri())
    }

    val notification = builder.build()

    // Marks the notification so reposting it under the same id updates it without sounding or
    // vibrating again.
    notification.flags = notification.flags or android.app.Notification.FLAG_ONLY_ALERT_ONCE

    return notification
}
