/*
 * Bundles several unrelated helpers in one class: the constructors fill the untyped slots payload
 * and extra, and type records the variant so toString can pick a format. Methods cast the slots to
 * what their matching constructor stored without checking type, so each method is usable only on
 * an instance built for it. handleIntent either works on the stored executor or passes the intent
 * to bindService, which shares one lazily created InstanceIdManager. Other groups cover
 * notification channels, slot state lookup, a saved-state registry, text segment stepping over a
 * BreakFinder, a file lock and a per-class route cache.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class MessagingHelper implements Interceptor, Applier, SegmentFinder {
    /**
     * Its content depends on the constructor: a Context, a lock-file name, a route factory, a
     * param list, a StateRegistry and so on.
     */
    public Object payload;
    public Object extra;
    /**
     * Fixed-variant constructors set it to the number in their trailing comment; the int
     * constructors take it from the caller, and toString formats only 7 and 8 specially.
     */
    public final int type;

    /**
     * Accepts a binder only if its interface descriptor is one of the two names checked below,
     * keeping it as a Messenger in payload or a CompatMessenger in extra, with the other slot
     * null. Any other descriptor is logged and raised as RemoteException; that and any failure
     * from getInterfaceDescriptor are caught as Throwable and rethrown through sneakyThrow, so the
     * checked exception leaves the constructor undeclared.
     */
    public MessagingHelper(IBinder binder) {  // case 14
        type = 14;
        try {
            String descriptor = binder.getInterfaceDescriptor();
            if (Objects.equals(descriptor, "android.os.IMessenger")) {
                payload = new Messenger(binder);
                extra = null;
            } else {
                if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                    Log.w("MessengerIpcClient",
                            "Invalid interface descriptor: ".concat(String.valueOf(descriptor)));
                    throw new RemoteException();
                }
                extra = new CompatMessenger(binder);
                payload = null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the factory in payload and a ConcurrentHashMap in extra; get() uses the map as a
     * per-class cache of the factory's results.
     */
    public MessagingHelper(Consumer2 consumer) {  // case 3
        type = 3;
        payload = consumer;
        extra = new ConcurrentHashMap<>();
    }

    /**
     * Keeps the given object in extra, whose simple class name heads toString output, and an empty
     * list in payload that addParam appends to.
     */
    public MessagingHelper(Object extra) {  // case 7
        type = 7;
        this.extra = extra;
        payload = new ArrayList<>();
    }

    /**
     * Derives the lock file's name, e.g. "data/app" becomes "data/app.lck"; extra stays null until
     * lockFile opens the channel, and a null path throws from concat.
     */
    public MessagingHelper(String path) {  // case 5
        type = 5;
        payload = path.concat(".lck");
    }

    public MessagingHelper(MatrixOwner extra) {  // case 8
        type = 8;
        this.extra = extra;
    }

    public MessagingHelper(StateRegistry registry) {  // case 9
        type = 9;
        payload = registry;
    }

    /**
     * With param 1 the context is paired with SimpleExecutor(1) for handleIntent; any other value
     * pairs it with a NotificationBuilder for the channel methods, and type equals param either
     * way.
     */
    public MessagingHelper(Context context, int param) {
        type = param;
        switch (param) {
            case 1:
                payload = context;
                extra = new SimpleExecutor(1);
                return;
            default:
                // Makes a null context fail with NullPointerException before anything is stored.
                context.getClass();
                payload = context;
                LogHolder.instance.tag(MessagingHelper.class.getSimpleName());
                extra = new NotificationBuilder(context);
                return;
        }
    }

    /**
     * When MapsKt.r gives a nonzero id for the named string resource, payload becomes "Unity" and
     * extra that resource's string. Otherwise payload becomes "Flutter" only if the asset below
     * can be opened, and both slots stay null if it cannot.
     */
    public MessagingHelper(NotificationPlayer player) {  // case 4
        type = 4;
        Context context = (Context) player.context;
        int resId = MapsKt.r(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (resId != 0) {
            payload = "Unity";
            String string = context.getResources().getString(resId);
            extra = string;
            String msg = StringBuilderUtil.concat("Unity Editor version is: ", string);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", msg, null);
            }
        } else {
            InputStream is = null;
            boolean hasNotice = false;
            if (context.getAssets() != null) {
                try {
                    is = context.getAssets().open("flutter_assets/NOTICES.Z");
                    if (is != null) {
                        is.close();
                    }
                    hasNotice = true;
                } catch (IOException e) {
                    hasNotice = false;
                }
            }
            if (hasNotice) {
                payload = "Flutter";
                extra = null;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
            } else {
                payload = null;
                extra = null;
            }
        }
    }

    public MessagingHelper(int type) {
        this.type = type;
    }

    public MessagingHelper(int type, Object payload, Object extra) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Puts arg1 in extra and arg2 in payload, the reverse of the three-argument constructor's
     * order.
     */
    public MessagingHelper(int type, Object arg1, Object arg2, boolean flag) {
        this.type = type;
        extra = arg1;
        payload = arg2;
    }

    /**
     * Appends "name=value" to the list from the Object constructor, sizing the builder exactly:
     * addParam(5, "id") gives "id=5" with capacity 2 + 1 + 1 = 4. String.valueOf turns a null
     * value into "null".
     */
    public void addParam(Object value, String name) {
        int nameLength = name.length();
        String valueString = String.valueOf(value);
        int valueLength = valueString.length();
        String entry = Exceptions.appendAll(new StringBuilder(nameLength + 1 + valueLength), name, "=", valueString);
        ((ArrayList<String>) payload).add(entry);
    }

    /**
     * Sends through one shared InstanceIdManager, created under LOCK by the first caller with that
     * caller's context. With foreground true the caller gets a task already completed with -1 and
     * does not wait for the send. Otherwise it gets send's task passed through e with a
     * SimpleExecutor and ResultContinuation(27).
     */
    public static Task bindService(final Context context,
            final Intent intent, boolean foreground) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        InstanceIdManager messenger;
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new InstanceIdManager(context);
            }
            messenger = sInstance;
        }
        if (foreground) {
            // Without wake-lock use the intent is sent unmarked and nothing is attached to its
            // task.
            boolean useWakeLock = BoundedList.getInstance().canUseWakeLock(context);
            if (useWakeLock) {
                final Object monitor = ReaderModeIcons.LOCK;
                synchronized (monitor) {
                    ReaderModeIcons.init(context);
                    // The extra is read before being set, so the wake lock is acquired only for an
                    // intent that was not already marked.
                    boolean hadKey = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!hadKey) {
                        ReaderModeIcons.wakeLock.acquire();
                    }
                    Task task = messenger.send(intent);
                    // The callback is wrapped with the default background executor and enqueued on
                    // the send task while ReaderModeIcons.LOCK is still held.
                    final TaskCallback callback = new TaskCallback(17, intent);
                    task.getClass();
                    BackgroundExecutor exec = ExecutorHolder.DEFAULT;
                    CompletionListener wrapper = new CompletionListener(exec, callback);
                    task.b.enqueue(wrapper);
                    task.q();
                }
            } else {
                messenger.send(intent);
            }
            return Flows.completed(-1);
        }
        return messenger.send(intent)
                .e(new SimpleExecutor(1), new ResultContinuation(27));
    }

    /**
     * Returns true without work when there is no slot state, no pending work, or the pending work
     * is already complete. Otherwise it runs the pending work's resume inside an unobserved
     * snapshot with the root node's resuming flag set. The outer finally restores the previous
     * snapshot and read observer even if resume throws.
     */
    @Override
    public boolean resume(MultiCallback callback) {
        SlotState state = currentState();
        PendingWork handler = null;
        if (state != null) {
            handler = state.pending;
        }
        if (handler != null) {
            if (handler.isComplete()) {
                return true;
            }
            SlotManager parent = (SlotManager) payload;
            StateSnapshot snapshot = Snapshots.current();
            Consumer2 prevReader = snapshot != null ? snapshot.readObserver() : null;
            StateSnapshot newSnapshot = Snapshots.enterUnobserved(snapshot);
            try {
                SlotNode node = parent.root;
                node.resuming = true;
                boolean result = false;
                try {
                    result = handler.resume(callback);
                } finally {
                    state.getClass();
                }
                node.resuming = false;
                return result;
            } finally {
                Snapshots.exitUnobserved(snapshot, newSnapshot, prevReader);
            }
        }
        return true;
    }

    /**
     * Refreshes the current slot state, if one exists, with update(state, false) before completing
     * the key held in extra.
     */
    @Override
    public EventListener apply() {
        SlotManager outer = (SlotManager) payload;
        SlotState state = currentState();
        if (state != null) {
            outer.update(state, false);
        }
        EventListener parentListener = outer.complete(extra);
        return parentListener;
    }

    @Override
    public RouteNode get(RouteEntry entry) {
        // Cached per entry class, so entries of one class share a result. On a miss the factory
        // runs and putIfAbsent keeps whichever CachedValue landed first; a thread that loses the
        // race drops its own and returns the winner's, so the factory may run more than once per
        // class while every caller gets the stored value.
        ConcurrentHashMap map = (ConcurrentHashMap) extra;
        Class routeType = Delay2.classOf(entry);
        Object newValue = map.get(routeType);
        if (newValue == null) {
            Consumer2 outer = (Consumer2) payload;
            newValue = new CachedValue((RouteNode) outer.invoke(entry));
            Object existing = map.putIfAbsent(routeType, newValue);
            if (existing != null) {
                newValue = existing;
            }
        }
        return ((CachedValue) newValue).value;
    }

    /**
     * Steps forward through breaks, skipping any that start on whitespace: with text "ab cd" and
     * breaks at 2 then 3 from index 0, position 2 holds a space so the loop asks again and returns
     * 3. It returns -1 when breaks run out or reach the text's end, where no segment can start.
     */
    @Override
    public int nextSegmentStart(int endIndex) {
        CharSequence text = (CharSequence) payload;
        int pos = endIndex;
        do {
            BreakFinder breaks = (BreakFinder) extra;
            pos = breaks.following(pos);
            if (pos == -1 || pos == text.length()) {
                return -1;
            }
        } while (Character.isWhitespace(text.charAt(pos)));
        return pos;
    }

    /**
     * Cancels through SlotManager only when a state exists and has pending work; otherwise it does
     * nothing.
     */
    @Override
    public void cancel() {
        SlotState state = currentState();
        boolean cancelLater = false;
        if (state != null) {
            cancelLater = state.pending != null;
        }
        if (cancelLater) {
            SlotManager.cancel((SlotManager) payload, extra);
        }
    }

    // Bits of flags: 4 = no description, 8 = no group, 0x10 = importance 4 instead of 2
    public static void createChannel(MessagingHelper helper, String channelId, String channelName, int flags) {
        // Worked flags from createNotificationChannels: 116 has bits 4 and 0x10 set but not 8,
        // giving an empty description, group "group_notifications" and importance 4. 104 has only
        // bit 8 of these, giving the default description, no group and importance 2.
        helper.createNotificationChannel(channelId, channelName,
                (flags & 4) != 0 ? "" : "Статус синхронизации",
                (flags & 8) != 0 ? null : "group_notifications",
                (flags & 0x10) != 0 ? 4 : 2, null, null);
    }

    /**
     * Uses channel id "sync", which createNotificationChannels creates; title and text both pass
     * through limit, and the text is set only when the argument is not blank.
     */
    public Notification buildSyncNotification(String text) {
        NotificationContentBuilder builder = new NotificationContentBuilder((Context) payload, "sync");
        builder.title = NotificationContentBuilder.limit("Сервис синхронизации включен");
        if (!TextChecks.isBlank(text)) {
            builder.text = NotificationContentBuilder.limit(text);
        }
        builder.notification.icon = 2131165376;
        Notification notification = builder.build();
        return notification;
    }

    /**
     * The custom sound is used only when both soundUri and audioAttributes are given; if either is
     * null, both fall back to the system default notification sound and attributes. Every channel
     * gets a badge, vibration with VIBRATE_PATTERN and lights off. It needs the
     * NotificationBuilder stored by the Context constructor.
     */
    public void createNotificationChannel(String channelId,
            String channelName, String description, String notificationChannelGroupId,
            int importance, Uri soundUri, AudioAttributes audioAttributes) {
        Uri defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        AudioAttributes defaultAttrs = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        Uri finalSound = defaultUri;
        AudioAttributes finalAttrs = defaultAttrs;
        if (soundUri != null && audioAttributes != null) {
            finalSound = soundUri;
            finalAttrs = audioAttributes;
        }
        NotificationBuilder builder = (NotificationBuilder) extra;
        builder.getClass();
        NotificationChannel channel =
                new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(description);
        channel.setGroup(notificationChannelGroupId);
        channel.setShowBadge(true);
        channel.setSound(finalSound, finalAttrs);
        channel.enableLights(false);
        channel.setLightColor(-16776961);
        channel.setVibrationPattern(VIBRATE_PATTERN);
        channel.enableVibration(true);
        builder.manager.createNotificationChannel(channel);
    }

    /**
     * Steps backward to a break whose preceding character is not whitespace; position 0 returns -1
     * because no character precedes it.
     */
    @Override
    public int previousSegmentEnd(int outerEnd) {
        CharSequence text = (CharSequence) payload;
        int pos = outerEnd;
        do {
            BreakFinder breaks = (BreakFinder) extra;
            pos = breaks.preceding(pos);
            if (pos == -1 || pos == 0) {
                return -1;
            }
        } while (Character.isWhitespace(text.charAt(pos - 1)));
        return pos;
    }

    /**
     * Steps backward to a break whose own character is not whitespace; unlike previousSegmentEnd
     * it can return position 0.
     */
    @Override
    public int previousSegmentStart(int startIndex) {
        CharSequence text = (CharSequence) payload;
        int pos = startIndex;
        do {
            BreakFinder breaks = (BreakFinder) extra;
            pos = breaks.preceding(pos);
            if (pos == -1) return -1;
        } while (Character.isWhitespace(text.charAt(pos)));
        return pos;
    }

    /**
     * Steps forward to a break whose preceding character is not whitespace; the text's end is
     * allowed because charAt(pos - 1) stays in range there.
     */
    @Override
    public int nextSegmentEnd(int endIndex) {
        CharSequence text = (CharSequence) payload;
        int pos = endIndex;
        do {
            BreakFinder breaks = (BreakFinder) extra;
            pos = breaks.following(pos);
            if (pos == -1) return -1;
        } while (Character.isWhitespace(text.charAt(pos - 1)));
        return pos;
    }

    /**
     * True when there is no state, no pending work, or that work is done, the same test resume
     * makes before doing anything.
     */
    @Override
    public boolean isComplete() {
        SlotState state = currentState();
        if (state == null) return true;
        PendingWork handler = state.pending;
        return handler == null || handler.isComplete();
    }

    /**
     * Hands out each restored bundle once: the key is removed after reading, and when the last key
     * goes the whole restored state becomes null so later calls return null at once. Calling
     * before restore goes to CoroutineErrors.fail. A key mapped to a null bundle goes to
     * Delay2.throwNullValue, and if that returns, throw null raises NullPointerException.
     */
    public Bundle consumeRestoredStateForKey(String s) {
        StateRegistry outer = (StateRegistry) payload;
        if (!outer.restored) {
            CoroutineErrors.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            return null;
        }
        Bundle bundle = outer.restoredState;
        if (bundle == null) return null;
        Bundle result;
        if (bundle.containsKey(s)) {
            result = bundle.getBundle(s);
            if (result == null) {
                Delay2.throwNullValue(s);
                throw null;
            }
        } else {
            result = null;
        }
        bundle.remove(s);
        if (bundle.isEmpty()) {
            outer.restoredState = null;
        }
        return result;
    }

    /**
     * Creates the group before any channel so the channels below can name "group_notifications";
     * five channels follow, the first two with their own sound and attributes, the rest through
     * createChannel.
     */
    public void createNotificationChannels() {
        List channels = Collections.EMPTY_LIST;
        NotificationBuilder builder = (NotificationBuilder) extra;
        builder.getClass();
        NotificationChannelGroup group = new NotificationChannelGroup("group_notifications", "Уведомления");
        // ChannelGroupCompat.prepare runs only on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            ChannelGroupCompat.prepare(group);
        }
        builder.manager.createNotificationChannelGroup(group);
        Context ctx = (Context) payload;
        // Builds a resource URI under this app's package name, so the sound follows the installed
        // package.
        String uriString = "android.resource://" + ctx.getPackageName() + "/2131755010";
        Uri soundUri = Uri.parse(uriString);
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setContentType(4)
                .setUsage(4)
                .build();

        this.createNotificationChannel("channel_orders_urgent", "Срочные заказы", "",
                "group_notifications", 5, soundUri, attrs);
        Uri msgSound = RingtoneManager.getDefaultUri(2);
        AudioAttributes trackAttrs = new AudioAttributes.Builder()
                .setContentType(4)
                .setUsage(5)
                .build();
        this.createNotificationChannel("channel_orders", "Изменения заказа", "Уведомления о статус поездках", "group_notifications",
                5, msgSound, trackAttrs);
        createChannel(this, "channel_news", "Новости", 116);
        createChannel(this, "channel_info", "Информация", 116);
        createChannel(this, "sync", "Синхронизация", 104);
    }

    /**
     * Two lookups: the key in extra maps to a node in handles, and the node maps to its state in
     * nodes; a missing node gives null.
     */
    public SlotState currentState() {
        SlotManager outer = (SlotManager) payload;
        SlotNode node = (SlotNode) outer.handles.get(extra);
        if (node == null) return null;
        return (SlotState) outer.nodes.get(node);
    }

    /**
     * Scans linearly under the registry lock for one fixed key and returns null when no provider
     * is registered under it.
     */
    public StateProvider getSavedStateHandlesProvider() {
        StateRegistry outer = (StateRegistry) payload;
        synchronized (outer.lock) {
            for (Object item : outer.providers.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String k = (String) entry.getKey();
                StateProvider v = (StateProvider) entry.getValue();
                if (EqualityKt.areEqual(k, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Does nothing while a channel is held in extra, so repeated calls keep the first lock.
     * Otherwise it creates parent directories, opens the file for writing and blocks in lock()
     * until the exclusive lock is granted; the lock lasts while the channel stays open in extra.
     * Any failure closes an opened channel, clears extra and is rethrown as IllegalStateException
     * naming the file.
     */
    public void lockFile() throws IOException {
        String lockFile = (String) payload;
        if ((FileChannel) extra == null) {
            try {
                File file = new File(lockFile);
                File parentDir = file.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(file);
                FileChannel channel = fos.getChannel();
                extra = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                FileChannel ch = (FileChannel) extra;
                if (ch != null) {
                    ch.close();
                }
                extra = null;
                throw new IllegalStateException(StringBuilderUtil.wrap("Unable to lock file: '", lockFile, "'."), e);
            }
        }
    }

    /**
     * Replaces the Base64 string extra with its decoded bytes under "rawData" before dispatch.
     * With targetSdkVersion below 26, or bit 0x10000000 set in the intent flags, work runs on the
     * stored executor through TaskCallable(1) and then IntentContinuation; otherwise it goes to
     * bindService with foreground false. For example, target 30 with flags 0 binds, while target
     * 25 always uses the executor.
     */
    public Task handleIntent(Intent intent) {
        String rawData = intent.getStringExtra("gcm.rawData64");
        if (rawData != null) {
            intent.putExtra("rawData", Base64.decode(rawData, 0));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) payload;
        SimpleExecutor executor = (SimpleExecutor) extra;

        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        boolean useService = targetSdk >= 26;
        int flags = intent.getFlags();
        boolean hasNewTask = (flags & 268435456) != 0;

        if (!useService || hasNewTask) {
            Context ctx = context;
            Task background = Flows.call(executor, new TaskCallable(1, ctx, intent));
            Task result = background.f(executor, new IntentContinuation(context, intent, hasNewTask));
            return result;
        } else {
            return bindService(context, intent, false);
        }
    }

    /**
     * A null provider fails at getClass() before locking; a key already present throws instead of
     * replacing the earlier provider.
     */
    public void registerSavedStateProvider(String key, StateProvider provider) {
        provider.getClass();
        StateRegistry outer = (StateRegistry) payload;
        synchronized (outer.lock) {
            if (outer.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            outer.providers.put(key, provider);
        }
    }

    /**
     * Allowed only while the registry permits saving. It creates the Recreator on first call and
     * reuses it afterwards. It then checks that RecreatedComponent declares a no-argument
     * constructor before adding its class name; a missing one becomes IllegalArgumentException.
     */
    public void enableAutoRecreation() {
        StateRegistry outer = (StateRegistry) payload;
        if (!outer.savingAllowed) {
            CoroutineErrors.fail("Can not perform this action after onSaveInstanceState");
            return;
        }
        Recreator provider = (Recreator) extra;
        extra = provider == null ? new Recreator(this) : provider;
        try {
            RecreatedComponent.class.getDeclaredConstructor();
            Recreator internal = (Recreator) extra;
            if (internal != null) {
                String name = RecreatedComponent.class.getName();
                internal.classNames.add(name);
            }
        } catch (NoSuchMethodException nsm) {
            throw new IllegalArgumentException(
                    "Class " + RecreatedComponent.class.getSimpleName()
                            + " must have default constructor in order to be automatically recreated", nsm);
        }
    }

    /**
     * Type 7 prints the extra object's simple class name and the listed params, e.g. "Foo{id=5,
     * x=y}". Type 8 prints the nine values of the Matrix3 in payload between "[ " and "] ",
     * followed by the matrix itself. Other types use Object.toString.
     */
    @Override
    public String toString() {
        int variant = type;
        switch (variant) {
            case 7: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(extra.getClass().getSimpleName());
                sb.append('{');
                ArrayList<String> items = (ArrayList<String>) payload;
                int listSize = items.size();
                for (int i = 0; i < listSize; i++) {
                    sb.append(items.get(i));
                    if (i < listSize - 1) sb.append(", ");
                }
                sb.append('}');
                return sb.toString();
            }
            case 8: {
                String log = "[ ";
                Matrix3 matrix = (Matrix3) payload;
                if (matrix != null) {
                    for (int i = 0; i < 9; i++) {
                        log = StringBuilderUtil.newBuilder(log)
                                .append(((Matrix3) payload).values[i])
                                .append(" ")
                                .toString();
                    }
                }
                return StringAppender.builderWith(log, "] ")
                        .append((Matrix3) payload)
                        .toString();
            }
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and the call site infers T as RuntimeException, so
        // the compiler accepts the call while the original checked exception is thrown unchanged;
        // the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Guards the lazy creation of sInstance in bindService.
     */
    public static final Object LOCK = new Object();
    /**
     * Applied to every channel made by createNotificationChannel.
     */
    public static final long[] VIBRATE_PATTERN = { 1000L, 1000L };
    /**
     * Created by the first bindService call and shared afterwards; within this class it is read
     * and written only under LOCK.
     */
    public static InstanceIdManager sInstance = null;
}
