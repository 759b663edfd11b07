/*
 * Broadcasts sync events inside the app's own package, and offers a filter for the same action so
 * receivers can register for them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;

public final class SyncEventSender {

    public static final IntentFilter SYNC_FILTER = new IntentFilter("com.alrato.business.receivers.SyncEvents");
    public static boolean initialized;

    public static final SyncEventSender INSTANCE;

    static {
        SyncEventSender syncEventSender = new SyncEventSender();
        INSTANCE = syncEventSender;
    }

    public static void sendSyncEvent(Context context, AnalyticsEvent analyticsEvent, Map eventDetails) {

        Intent syncEvent = new Intent("com.alrato.business.receivers.SyncEvents");
        // Limiting the intent to this package keeps other apps from receiving the broadcast.
        syncEvent.setPackage(context.getPackageName());
        // The event type is sent as the enum ordinal, so reordering the constants changes the
        // numbers receivers see.
        syncEvent.putExtra("event_type", (int) analyticsEvent.ordinal());
        IntentExtras.putExtras(syncEvent, eventDetails);
        context.sendBroadcast(syncEvent);
    }

}
