/*
 * Turns an incoming push message's string data map into a DriverNotification, and also hands a
 * refreshed push token to background work. c matches the custom_id field against the
 * NotificationType entries and parses the numeric fields. It then reads the shared DriverFlags
 * state, the active delayed order id and the mute switch, to decide whether to broadcast the
 * notification, post it as a system notification, or do neither. d wraps the token in work input
 * data and enqueues a WorkUpdateToken task through WorkManagers.
 */
package com.alrato.driver.services;

import android.app.Notification;
import android.content.Intent;

import com.alrato.business.works.WorkUpdateToken;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.SafeLongParser;
import unnamed.DataBuilder;
import unnamed.WorkData;
import unnamed.ListUtils;
import unnamed.WorkRequestSpec;
import unnamed.DriverFlags;
import unnamed.MessagingHelper;
import unnamed.ClassNameUtils;
import unnamed.NotificationBuilder;
import unnamed.AppUtils;
import unnamed.NotificationType;
import unnamed.DriverNotification;
import unnamed.ComposeUtils2;
import unnamed.StringBuilderUtil;
import unnamed.RandomHolder;
import unnamed.PushMessage;
import unnamed.Logger2;
import unnamed.KeyValue;
import unnamed.TaskBuilder;
import unnamed.LogHolder;
import unnamed.WorkScheduler;
import unnamed.WorkManagers;

public final class FirebaseMessagesService extends FirebaseMessagingService {
    /**
     * Logger taken from LogHolder and tagged with this service's name in the constructor.
     */
    public final Logger2 log;

    public FirebaseMessagesService() {
        final Logger2 logger = LogHolder.logger;
        logger.tag("FirebaseMessagesService");
        this.log = logger;
    }

    @Override
    public final void c(PushMessage remoteMessage) {
        final long delayedOrderId;
        final Map<String, String> data = remoteMessage.getData();
        NotificationType notificationType = null;
        final Iterator<NotificationType> iterator = NotificationType.entries.iterator();
        while (iterator.hasNext()) {
            final NotificationType candidate = iterator.next();
            // The first entry whose customId equals the custom_id value wins. A missing custom_id
            // compares against null, matches nothing and leaves the type null.
            if (candidate.customId.equals(data.get("custom_id"))) {
                notificationType = candidate;
                break;
            }
        }
        DriverNotification driverNotification = null;
        if (notificationType != null) {
            final String message = data.get("message");
            final String url = data.get("url");
            final String title = data.get("title");
            final String delayedOrderIdText = data.get("delayed_order_id");
            // An absent or unparseable id falls back to 0, so "12a" gives 0 while "42" gives 42.
            // The same rule applies to notification_id below, and null message, url or title
            // become "".
            long parsedDelayedOrderId = 0L;
            if (delayedOrderIdText != null) {
                final Long parsed = SafeLongParser.toLongOrNull(delayedOrderIdText);
                if (parsed != null) {
                    parsedDelayedOrderId = parsed;
                }
            }
            final String notificationIdText = data.get("notification_id");
            long notificationId = 0L;
            if (notificationIdText != null) {
                final Long parsed = SafeLongParser.toLongOrNull(notificationIdText);
                if (parsed != null) {
                    notificationId = parsed;
                }
            }
            driverNotification = new DriverNotification(
                    notificationId,
                    notificationType,
                    parsedDelayedOrderId,
                    message == null ? "" : message,
                    url == null ? "" : url,
                    title == null ? "" : title
            );
        }
        // Null here means custom_id matched no type. The whole data map is logged and nothing is
        // broadcast or shown.
        if (driverNotification == null) {
            this.log.error("Failed to convert message to %s, message [%s]", ClassNameUtils.nameOf(DriverNotification.class),
                    StringBuilderUtil.concat("data=[", remoteMessage.getData().toString(), "]"));
        } else {
            delayedOrderId = driverNotification.delayedOrderId;
            if (driverNotification.type == NotificationType.ChangedOrder) {
                this.log.debug("driverNotification.type == ChangedOrder -> driverNotification.type = [" + driverNotification.type + "]");
            }
            this.log.debug("on new notification [%s]", driverNotification.toString());
            // A delayed-order notification for any order other than
            // DriverFlags.activeDelayedOrderId is broadcast within this package, with event_type 2
            // and the notification under NOTIFICATION_DATA. This runs before the mute check, so
            // muted delayed orders are still broadcast.
            if (driverNotification.type == NotificationType.DelayedOrder && DriverFlags.activeDelayedOrderId != delayedOrderId) {
                final Map<String, Object> hashMap = new LinkedHashMap<>();
                hashMap.put("NOTIFICATION_DATA", driverNotification);
                Intent intents = AppUtils.putExtras(new Intent("com.alrato.business.receivers.AppEvents")
                                .setPackage(this.getPackageName())
                                .putExtra("event_type", 2),
                        hashMap);
                this.sendBroadcast(intents);
            }
            // No system notification is posted for a delayed order that is muted or is already the
            // active one. Every other type goes on to be shown.
            if ((DriverFlags.muteDelayedOrders && driverNotification.type == NotificationType.DelayedOrder) ||
                    (driverNotification.type == NotificationType.DelayedOrder && DriverFlags.activeDelayedOrderId == delayedOrderId)) {
                return;
            }
            LogHolder.logger.tag(MessagingHelper.class.getSimpleName());
            final NotificationBuilder notificationBuilder = new NotificationBuilder(this);
            // The flag passed to buildNotification is true only for ChangedOrder and DelayedOrder.
            final Notification notification = driverNotification.buildNotification(
                    this,
                    ListUtils
                            .asList(new NotificationType[]{NotificationType.ChangedOrder, NotificationType.DelayedOrder})
                            .contains(driverNotification.type)
            );
            int notificationId;
            try {
                // The narrowing cast keeps only the low 32 bits of the long id, e.g. 4294967297
                // becomes 1.
                notificationId = (int) driverNotification.notificationId;
            } catch (Exception e) {
                notificationId = RandomHolder.provider.random().nextInt();
            }
            notificationBuilder.notify(notificationId, notification);
        }
    }

    @Override
    public final void d(String token) {
        final String pushToken = token;
        final Logger2 logger = LogHolder.logger;
        logger.tag(ComposeUtils2.class.getSimpleName());
        // The token reaches WorkUpdateToken only as work input data built from the push_token
        // pair. This method does no upload itself beyond enqueueing the request.
        final WorkScheduler workScheduler = WorkManagers.getInstance(this);
        logger.info("Requested update token [%s]", pushToken);
        final KeyValue pair = new KeyValue("push_token", pushToken);
        final DataBuilder dataBuilder = new DataBuilder();
        dataBuilder.put(pair.value, (String) pair.key);
        final WorkData workData = dataBuilder.build();
        final TaskBuilder taskBuilder = new TaskBuilder(WorkUpdateToken.class);
        ((WorkRequestSpec) taskBuilder.second).input = workData;
        workScheduler.enqueue(taskBuilder.build());
    }
}
