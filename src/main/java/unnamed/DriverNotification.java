/*
 * Holds one driver notification about a delayed order and turns it into a platform Notification.
 * buildNotification resolves the app's launch intent, puts every field into its extras, and wraps
 * it in a PendingIntent keyed by the notification id. For the two order types it also adds two
 * action buttons, whose broadcast PendingIntents come from createBroadcastIntent and carry the
 * order and notification ids. The urgent flag selects the channel, sound, category and full-screen
 * behaviour. Instances travel through a Parcel, and the order of writes in writeToParcel is the
 * format any reader must follow.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.alrato.business.broadcast.BroadcastAcceptChangedDelayedOrder;
import com.alrato.business.broadcast.BroadcastCancelChangedDelayedOrder;
import com.alrato.business.broadcast.BroadcastCancelDelayedOrder;
import com.alrato.business.broadcast.BroadcastConfirmDelayedOrder;

import java.util.Iterator;
import java.util.List;

public final class DriverNotification implements Parcelable {
    /**
     * Parcelable entry point the platform uses to rebuild instances; whatever it reads has to
     * follow the field order of writeToParcel.
     */
    public static final Parcelable.Creator<DriverNotification> CREATOR = new IndexedParcelableCreator(10);
    /**
     * Also serves, cast to int, as the request code of every PendingIntent built for this
     * notification.
     */
    public final long notificationId;
    public final NotificationType type;
    /**
     * Copied into every intent as ORDER_ID, so the receivers and the launched screen know which
     * order to act on.
     */
    public final long delayedOrderId;
    public final String message;
    public final String url;
    public final String title;

    public DriverNotification(final long notificationId, final NotificationType type, final long delayedOrderId, final String message, final String url, final String title) {
        this.notificationId = notificationId;
        this.type = type;
        this.delayedOrderId = delayedOrderId;
        this.message = message;
        this.url = url;
        this.title = title;
    }

    /**
     * Builds a broadcast PendingIntent aimed at the given receiver class, with the order id under
     * ORDER_ID and the notification id under ID. The two buttons of one notification share a
     * request code but target different classes, so the platform keeps them as separate
     * PendingIntents; FLAG_UPDATE_CURRENT replaces the extras of an existing match with these new
     * ones.
     */
    public static PendingIntent createBroadcastIntent(final Context context, final Class<?> clazz, final long delayedOrderId, final long notificationId) {
        final Intent intent = new Intent(context, (Class)clazz);
        intent.addFlags(536870912);
        intent.putExtra("ORDER_ID", delayedOrderId);
        intent.putExtra("ID", notificationId);
        // The cast keeps only the low 32 bits: an id of 4294967297 becomes 1, the same code as id
        // 1, so those two notifications would share PendingIntents.
        final int requestCode = (int)notificationId;
        PendingIntent broadcast;
        // Android 12+ requires FLAG_IMMUTABLE alongside FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= 31) {
            broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return broadcast;
    }

    /**
     * Returns a finished Notification. Urgent picks the urgent channel, the bundled sound, a
     * full-screen intent and insistent sound; otherwise it uses the regular channel and the
     * default sound. If the launch intent or its PendingIntent cannot be obtained, the failure is
     * logged and the notification is built without a tap action instead of throwing.
     */
    public final Notification buildNotification(final Context context, final boolean urgent) {
        final NavAppResolver navAppResolver = new NavAppResolver(context);
        final Logger2 log = navAppResolver.log;
        final String packageName = context.getPackageName();
        Intent launchIntent;
        try {
            // Returns null when the package has no launch activity; that case and any exception
            // both lead to a null PendingIntent below.
            launchIntent = navAppResolver.packageManager.getLaunchIntentForPackage(packageName);
        }
        catch (final Exception ex) {
            log.i((Throwable)ex, "Failed to get launch intent for package %s", packageName);
            launchIntent = null;
        }
        final String title = this.title;
        final NotificationType type = this.type;
        final String message = this.message;
        PendingIntent pendingIntent;
        if (launchIntent != null) {
            launchIntent.setFlags(536870912);
            // Every field goes into the extras, with the type as its string value, so the launched
            // activity can rebuild the notification's content.
            final Bundle extras = new Bundle();
            extras.putLong("ID", this.notificationId);
            extras.putString("TYPE", type.value);
            extras.putLong("ORDER_ID", this.delayedOrderId);
            extras.putString("MESSAGE", message);
            extras.putString("URL", this.url);
            extras.putString("TITLE", title);
            launchIntent.putExtras(extras);
            final int requestCode = (int)this.notificationId;
            try {
                if (Build.VERSION.SDK_INT >= 31) {
                    // The request code follows the notification id, so the tap intent of each
                    // notification already shown keeps its own extras.
                    pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }
                else {
                    pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }
            catch (final Exception ex2) {
                log.i((Throwable)ex2, "Failed to get pending intent for request %d", requestCode);
                pendingIntent = null;
            }
        }
        else {
            pendingIntent = null;
        }
        List list;
        // Both order types get the same two labels; only the receiver classes differ, confirm and
        // cancel for a delayed order, accept and cancel for a changed order.
        if (type == NotificationType.DelayedOrder) {
            final Class<BroadcastConfirmDelayedOrder> clazz = BroadcastConfirmDelayedOrder.class;
            final Class<BroadcastCancelDelayedOrder> clazz2 = BroadcastCancelDelayedOrder.class;
            list = ListHelpers.listOf(new NotificationAction[] { new NotificationAction("\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c", createBroadcastIntent(context, clazz, this.delayedOrderId, this.notificationId)), new NotificationAction("\u041e\u0442\u043a\u0430\u0437\u0430\u0442\u044c\u0441\u044f", createBroadcastIntent(context, clazz2, this.delayedOrderId, this.notificationId)) });
        }
        else if (type == NotificationType.ChangedOrder) {
            final Class<BroadcastAcceptChangedDelayedOrder> clazz3 = BroadcastAcceptChangedDelayedOrder.class;
            final Class<BroadcastCancelChangedDelayedOrder> clazz4 = BroadcastCancelChangedDelayedOrder.class;
            list = ListHelpers.listOf(new NotificationAction[] { new NotificationAction("\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c", createBroadcastIntent(context, clazz3, this.delayedOrderId, this.notificationId)), new NotificationAction("\u041e\u0442\u043a\u0430\u0437\u0430\u0442\u044c\u0441\u044f", createBroadcastIntent(context, clazz4, this.delayedOrderId, this.notificationId)) });
        }
        else {
            // Any other type gets no action buttons.
            list = EmptyLists.INSTANCE;
        }
        final String s = urgent ? "channel_orders_urgent" : "channel_orders";
        // A sound bundled in the app, addressed through the android.resource scheme and the
        // package name; only urgent notifications use it.
        final Uri parse = Uri.parse("android.resource://" + context.getPackageName() + '/' + 2131755010);
        final Uri defaultUri = RingtoneManager.getDefaultUri(2);
        final NotificationBuilder channelId = new NotificationBuilder(context, s);
        // Title, text, expanded text and ticker all pass through sanitize, with the message
        // feeding three of them.
        channelId.contentTitle = NotificationBuilder.sanitize(title);
        channelId.contentText = NotificationBuilder.sanitize(message);
        channelId.setFlag(2, false);
        final ExpandedTextStyle expandedTextStyle = new ExpandedTextStyle(3, false);
        expandedTextStyle.bigText = NotificationBuilder.sanitize(message);
        channelId.setStyle(expandedTextStyle);
        final CharSequence ticker = NotificationBuilder.sanitize(message);
        // Ticker, icon and timestamp are written straight onto the builder's underlying
        // Notification rather than through builder fields.
        final Notification notification = channelId.notification;
        notification.tickerText = ticker;
        notification.icon = 2131165376;
        notification.when = System.currentTimeMillis();
        if (urgent) {
            channelId.priority = 2;
            channelId.category = "call";
            // Receives the same tap PendingIntent, which is null when the launch intent could not
            // be resolved.
            channelId.fullScreenIntent = pendingIntent;
            channelId.setFlag(128, true);
            channelId.setSound(parse);
            // Vibration uses the shared pattern from MessagingHelper and is set on the
            // Notification directly.
            notification.vibrate = MessagingHelper.VIBRATE_PATTERN;
            channelId.setFlag(16, false);
        }
        else {
            channelId.priority = 1;
            channelId.setSound(defaultUri);
            channelId.setFlag(16, true);
        }
        // Left unset when null, so the notification then has no tap action.
        if (pendingIntent != null) {
            channelId.contentIntent = pendingIntent;
        }
        final Iterator<NotificationAction> iterator = list.iterator();
        while (iterator.hasNext()) {
            final NotificationAction notificationAction = iterator.next();
            // Every button gets the same system icon; only the label and the broadcast intent
            // vary.
            final NotificationButton button = new NotificationButton(android.R.drawable.ic_menu_close_clear_cancel, notificationAction.title, notificationAction.intent);
            channelId.actions.add(button);
        }
        final Notification build = channelId.build();
        // Applied to the built object, so it is added on top of whatever flags the builder
        // produced.
        if (urgent) {
            // Notification.FLAG_INSISTENT: repeat the sound until the user reacts
            build.flags |= 0x4;
        }
        return build;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all six fields: the ids by value, the enum type by identity, and the three strings
     * through EqualityUtils.areEqual.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DriverNotification)) {
            return false;
        }
        final DriverNotification other = (DriverNotification) o;
        if (this.notificationId != other.notificationId) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (this.delayedOrderId != other.delayedOrderId) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.message, other.message)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.url, other.url)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 between
        // steps and adding the title's hash last, so equal objects hash alike.
        final int n = Long.hashCode(this.notificationId) * 31;
        final int combined = StringAppender.combineString(StringAppender.combineString(StringAppender.combineLong((this.type.hashCode() + n) * 31, 31, this.delayedOrderId), 31, this.message), 31, this.url);
        return this.title.hashCode() + combined;
    }

    @Override
    public String toString() {
        // Produces text of the form DriverNotification(id=..., type=..., delayedOrderId=...,
        // message=..., url=..., title=...).
        final StringBuilder sb = new StringBuilder("DriverNotification(id=");
        sb.append(this.notificationId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", delayedOrderId=");
        sb.append(this.delayedOrderId);
        sb.append(", message=");
        StringAppender.appendFields(sb, this.message, ", url=", this.url, ", title=");
        return StringBuilderUtil.appendFinal(sb, this.title, ")");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeLong(this.notificationId);
        // The enum is written by its name, so renaming a constant breaks reading parcels written
        // under the old name; the order of these six writes must not change.
        parcel.writeString(this.type.name());
        parcel.writeLong(this.delayedOrderId);
        parcel.writeString(this.message);
        parcel.writeString(this.url);
        parcel.writeString(this.title);
    }
}
