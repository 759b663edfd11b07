/*
 * Builds and posts the driver app's notifications: the two foreground-service notifications and
 * one notification each for info, order cancel, news, delayed order and changed order. Every
 * public method follows the same order: build the PendingIntent the notification will fire,
 * register its channel with the NotificationManagerCompat, build the notification with the helpers
 * from the sibling files, then post it. Each category has its own fixed tag and id from the
 * companion object. Because of that, posting a new notification of a category replaces the one
 * already shown rather than stacking.
 */
package acar.app.driver.notification

import acar.app.driver.broadcast.PushBroadcastCancelChangedReceiver
import acar.app.driver.broadcast.PushBroadcastCancelDelayedReceiver
import acar.app.driver.broadcast.PushBroadcastConfirmChangedReceiver
import acar.app.driver.broadcast.PushBroadcastConfirmDelayedReceiver

import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Injected with the application context so the PendingIntents and channels never hold an Activity.
 * The NotificationManagerCompat is shared by every method for both channel registration and
 * posting.
 */
class Notification @Inject constructor(
    @ApplicationContext val context: Context,
    val notificationManager: NotificationManagerCompat
):NotificationInterface {

    /**
     * Not part of NotificationInterface, so it can only be reached through this concrete type. It
     * posts under NOTIFICATION_SERVICE_ID (18), while launchServiceOnForeground uses
     * FOREGROUND_SERVICE_ID (17). Two services can therefore each keep their own foreground
     * notification.
     */
    fun launchServiceOnForegroundLocation(service: Service, notificationTitle: String, notificationMessage: String) {
        val pIntent = pendingIntentMainActivity(context = context)
        val notificationChannel = createQuietNotificationChannel()
        // Re-registering an existing channel id does not change its importance or sound, so this
        // can safely run on every call. On platforms before Android O the compat call does
        // nothing.
        notificationManager.createNotificationChannel(notificationChannel)
        // On Q and later the service is started as a location foreground service. Below Q the type
        // argument is 0, because service types did not exist yet.
        ServiceCompat.startForeground(
            service,
            NOTIFICATION_SERVICE_ID,
            createQuietChannelNotification(
                context = context,
                pIntent = pIntent,
                title = notificationTitle,
                message = notificationMessage,
                NOTIFICATION_SERVICE_CHANNEL_ID
            ),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            else 0
        )
    }

    /**
     * Same steps as the location variant, but it declares the data-sync service type on Q and
     * later. Both methods share the quiet service channel.
     */
    override fun launchServiceOnForeground(service: Service, notificationTitle: String, notificationMessage: String) {
        val pIntent = pendingIntentMainActivity(context)
        val notificationChannel = createQuietNotificationChannel()
        notificationManager.createNotificationChannel(notificationChannel)
        ServiceCompat.startForeground(
            service,
            FOREGROUND_SERVICE_ID,
            createQuietChannelNotification(
                context = context,
                pIntent = pIntent,
                title = notificationTitle,
                message = notificationMessage,
                NOTIFICATION_SERVICE_CHANNEL_ID
            ),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            else 0
        )
    }

    /**
     * Tapping opens MainActivity with no extras. The sound argument is false for both the channel
     * and the notification.
     */
    override fun infoNotification(driverNotification: DriverNotification) {
        val pIntent = pendingIntentMainActivity(context)
        val notificationChannel = createDefaultNotificationChannel(
            context = context,
            notificationId = NOTIFICATION_INFO_CHANNEL_ID,
            notificationName = NOTIFICATION_INFO_CHANNEL_NAME,
            isSound = false
        )
        notificationManager.createNotificationChannel(notificationChannel)
        // A null title or message is shown as an empty string rather than failing.
        val notification = createDefaultChannelNotification(
            context = context,
            pIntent = pIntent,
            channelId = NOTIFICATION_INFO_CHANNEL_ID,
            title = driverNotification.title ?: "",
            message = driverNotification.message ?: "",
            isSound = false
        )
        // Posting again with the same tag and id, for example "info" and 19, replaces the previous
        // info notification in place.
        notificationManager.notify(
            NOTIFICATION_INFO_TAG,
            NOTIFICATION_INFO_ID,
            notification
        )
    }

    /**
     * Unlike info, tapping delivers the notification's fields to MainActivity through
     * pendingIntentExtras. The sound argument is left at the helper's default.
     */
    override fun cancelNotification(driverNotification: DriverNotification) {
        val pIntent = pendingIntentExtras(context, driverNotification)
        val notificationChannel = createDefaultNotificationChannel(
            context = context,
            notificationId = NOTIFICATION_CANCEL_CHANNEL_ID,
            notificationName = NOTIFICATION_CANCEL_CHANNEL_NAME
        )
        notificationManager.createNotificationChannel(notificationChannel)
        val notification = createDefaultChannelNotification(
            context = context,
            pIntent = pIntent,
            channelId = NOTIFICATION_CANCEL_CHANNEL_ID,
            title = driverNotification.title ?: "",
            message = driverNotification.message ?: ""
        )
        notificationManager.notify(
            NOTIFICATION_CANCEL_TAG,
            NOTIFICATION_CANCEL_ID,
            notification
        )
    }

    /**
     * Silent like info, but it carries the notification's extras to MainActivity like cancel.
     */
    override fun newsNotification(driverNotification: DriverNotification) {
        val pIntent = pendingIntentExtras(context, driverNotification)
        val notificationChannel = createDefaultNotificationChannel(
            context = context,
            notificationId = NOTIFICATION_NEWS_CHANNEL_ID,
            notificationName = NOTIFICATION_NEWS_CHANNEL_NAME,
            isSound = false
        )
        notificationManager.createNotificationChannel(notificationChannel)
        val notification = createDefaultChannelNotification(
            context = context,
            pIntent = pIntent,
            channelId = NOTIFICATION_NEWS_CHANNEL_ID,
            title = driverNotification.title ?: "",
            message = driverNotification.message ?: "",
            isSound = false
        )
        notificationManager.notify(
            NOTIFICATION_NEWS_TAG,
            NOTIFICATION_NEWS_ID,
            notification
        )
    }

    /**
     * Builds two broadcast PendingIntents, one for confirm and one for cancel, both carrying
     * delayedOrderId. They differ only by receiver class, which is enough for the system to keep
     * them apart even though they share a request code.
     */
    override fun delayedOrderNotification(driverNotification: DriverNotification) {
        val pIntentConfirm = pIntentCreateFromClass(
            context = context,
            classT = PushBroadcastConfirmDelayedReceiver::class.java,
            orderId = driverNotification.delayedOrderId
        )
        val pIntentCancel = pIntentCreateFromClass(
            context = context,
            classT = PushBroadcastCancelDelayedReceiver::class.java,
            orderId = driverNotification.delayedOrderId
        )
        val notificationChannel = createOrderNotificationChannel(
            context = context,
            notificationId = NOTIFICATION_DELAYED_ORDER_CHANNEL_ID,
            notificationName = NOTIFICATION_DELAYED_ORDER_CHANNEL_NAME
        )
        notificationManager.createNotificationChannel(notificationChannel)
        // The title gets delayedOrderId appended, the same id the action buttons carry. For
        // example, title "Order" and id 7 show "Order 7".
        val notification = createOrderChannelNotification(
            context = context,
            pIntent = pIntentConfirm,
            pDiscussIntent = pIntentCancel,
            channelId = NOTIFICATION_DELAYED_ORDER_CHANNEL_ID,
            title = driverNotification.title ?: "",
            message = driverNotification.message ?: "",
            orderId = driverNotification.delayedOrderId.toString()
        )
        notificationManager.notify(
            NOTIFICATION_DELAYED_ORDER_TAG,
            NOTIFICATION_DELAYED_ORDER_ID,
            notification
        )
    }

    /**
     * Mirrors delayedOrderNotification, but it routes the buttons to the changed-order receivers
     * and posts on the change-order channel, tag and id.
     */
    override fun changeOrderNotification(driverNotification: DriverNotification) {
        val pIntentConfirm = pIntentCreateFromClass(
            context = context,
            classT = PushBroadcastConfirmChangedReceiver::class.java,
            orderId = driverNotification.delayedOrderId
        )
        val pIntentCancel = pIntentCreateFromClass(
            context = context,
            classT = PushBroadcastCancelChangedReceiver::class.java,
            orderId = driverNotification.delayedOrderId
        )
        val notificationChannel = createOrderNotificationChannel(
            context = context,
            notificationId = NOTIFICATION_CHANGE_ORDER_CHANNEL_ID,
            notificationName = NOTIFICATION_CHANGE_ORDER_CHANNEL_NAME
        )
        notificationManager.createNotificationChannel(notificationChannel)
        val notification = createOrderChannelNotification(
            context = context,
            pIntent = pIntentConfirm,
            pDiscussIntent = pIntentCancel,
            channelId = NOTIFICATION_CHANGE_ORDER_CHANNEL_ID,
            title = driverNotification.title ?: "",
            message = driverNotification.message ?: "",
            orderId = driverNotification.delayedOrderId.toString()
        )
        notificationManager.notify(
            NOTIFICATION_CHANGE_ORDER_TAG,
            NOTIFICATION_CHANGE_ORDER_ID,
            notification
        )
    }

    companion object {

        /**
         * Read by the order channel as its vibration pattern: wait 1000 ms, then vibrate 1000 ms.
         */
        val patternVibrate = longArrayOf(1000, 1000)
        /**
         * Milliseconds passed to setTimeoutAfter: 900000 ms means the quiet notification is
         * dismissed after 15 minutes.
         */
        const val timeoutAfter = 900000L

        const val NOTIFICATION_SERVICE_CHANNEL_NAME = "Сервис уведомлений"
        /**
         * Channel id shared by both foreground-service notifications and by
         * createQuietNotificationChannel.
         */
        const val NOTIFICATION_SERVICE_CHANNEL_ID = "acar.app.driver.NOTIFICATION_SERVICE_CHANNEL_ID_20178"
        const val NOTIFICATION_SERVICE_TAG = "service"
        /**
         * Ids 17 and 18 must stay distinct from the category ids 19 to 24, or one notification
         * would replace another.
         */
        const val NOTIFICATION_SERVICE_ID = 18
        const val FOREGROUND_SERVICE_ID = 17

        // Info notification
        const val NOTIFICATION_INFO_CHANNEL_NAME = "Информационные сообщения"
        /**
         * Channel ids are fixed once a channel is created on a device. Sound and importance can
         * change only by using a new id.
         */
        const val NOTIFICATION_INFO_CHANNEL_ID = "acar.app.driver.INFO_NOTIFICATION_CHANNEL_20178"
        const val NOTIFICATION_INFO_TAG = "info"
        const val NOTIFICATION_INFO_ID = 19

        // Cancel notification
        const val NOTIFICATION_CANCEL_CHANNEL_NAME = "Отмена заказа"
        const val NOTIFICATION_CANCEL_CHANNEL_ID = "acar.app.driver.CANCEL_NOTIFICATION_CHANNEL_20178"
        const val NOTIFICATION_CANCEL_TAG = "cancel"
        const val NOTIFICATION_CANCEL_ID = 20

        // News notification
        const val NOTIFICATION_NEWS_CHANNEL_NAME = "Новости"
        const val NOTIFICATION_NEWS_CHANNEL_ID = "acar.app.driver.NEWS_NOTIFICATION_CHANNEL_20178"
        const val NOTIFICATION_NEWS_TAG = "news"
        const val NOTIFICATION_NEWS_ID = 21

        // Order change notification
        const val NOTIFICATION_CHANGE_ORDER_CHANNEL_NAME = "Измененный заказ"
        const val NOTIFICATION_CHANGE_ORDER_CHANNEL_ID = "acar.app.driver.CHANGE_ORDER_NOTIFICATION_CHANNEL_20178"
        const val NOTIFICATION_CHANGE_ORDER_TAG = "changeOrder"
        const val NOTIFICATION_CHANGE_ORDER_ID = 22

        // Delayed order notification
        const val NOTIFICATION_DELAYED_ORDER_CHANNEL_NAME = "Предзаказ"
        const val NOTIFICATION_DELAYED_ORDER_CHANNEL_ID = "acar.app.driver.DELAYED_ORDER_NOTIFICATION_CHANNEL_20178"
        const val NOTIFICATION_DELAYED_ORDER_TAG = "delayedOrder"
        const val NOTIFICATION_DELAYED_ORDER_ID = 23

        // Restore app notification
        const val NOTIFICATION_RESTORE_CHANNEL_NAME = "Нажмите что бы восстановить приложение"
        const val NOTIFICATION_RESTORE_CHANNEL_ID = "acar.app.driver.RESTORE_NOTIFICATION_CHANNEL_20178"
        const val NOTIFICATION_RESTORE_TAG = "restore"
        const val NOTIFICATION_RESTORE_ID = 24
        const val NOTIFICATION_RESTORE_TITLE = "Заказ изменен"
        const val NOTIFICATION_RESTORE_MESSAGE = "Открыть приложение"

        /**
         * Extra keys written by pendingIntentExtras. The receiving Activity must read them with
         * these same keys.
         */
        const val NOTIFICATION_EXTRAS_ID = "ID"
        const val NOTIFICATION_EXTRAS_TYPE = "TYPE"
        const val NOTIFICATION_EXTRAS_TITLE = "TITLE"
        const val NOTIFICATION_EXTRAS_MESSAGE = "MESSAGE"
        const val NOTIFICATION_EXTRAS_DELAYED = "DELAYED"
        /**
         * Written only when pendingIntentExtras receives a non-null confirmExtras.
         */
        const val NOTIFICATION_EXTRAS_CONFIRM = "CONFIRM"
    }
}
