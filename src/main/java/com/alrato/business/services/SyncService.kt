/*
 * Runs a sticky foreground service that uploads GPS positions and syncs the profile, showing both
 * states in one ongoing notification. onCreate calls initComponents, which builds the SyncManager
 * and MessagingHelper from the lazily created component graph, and then starts in the foreground.
 * The companion's syncProfile and syncGps receive the service and return early unless data key 15
 * holds a non-empty value. Each then sets its own status field, calls the SyncManager and
 * refreshes the notification before and after. updateNotification merges both fields, so each
 * sync's last result stays visible until that same sync runs again.
 */
package com.alrato.business.services

import android.content.Intent
import android.os.Build
import android.os.IBinder
import kotlinx.coroutines.flow.first
import unnamed.ActiveOrderContext
import unnamed.AnalyticsSender
import unnamed.AppComponent
import unnamed.AppContextHelper
import unnamed.BaseSyncService
import unnamed.ComponentProvider
import unnamed.DelayedOrdersApi
import unnamed.DriverApi
import unnamed.DriverFlags
import unnamed.DriverOrderApi
import unnamed.ForegroundCompat
import unnamed.GeoUtils
import unnamed.GpsLocation
import unnamed.MappedFlow
import unnamed.MessagingHelper
import unnamed.NotificationPlayer
import unnamed.Notifier
import unnamed.OrderAcceptor
import unnamed.OrderRepository
import unnamed.StringUtils2
import unnamed.SyncBinder
import unnamed.SyncEngine
import unnamed.SyncManager
import unnamed.SyncStatus

class SyncService : BaseSyncService(), ComponentProvider {

    private val binder = SyncBinder(this)

    @Volatile private var engine: SyncEngine? = null
    private val lock = Any()

    private var syncStatus: SyncStatus = SyncStatus.Success
    /**
     * Starts equal to syncStatus, so both are Success and the first rebuilt notification has no
     * lines.
     */
    private var profileStatus: SyncStatus = syncStatus

    /**
     * Assigned only in initComponents; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var syncManager: SyncManager
    private lateinit var appNotificationManager: MessagingHelper

    /**
     * Position of the last successful upload only, so a failed upload is tried again next call
     * even if the position has not moved.
     */
    private var lastLocation: GpsLocation? = null

    /**
     * Keeps initComponents from rebuilding its objects on repeated calls; the flag is not
     * synchronized.
     */
    private var initialized = false

    companion object {
        /**
         * Notification id passed to notify and to startForeground below API 29, so each update
         * replaces that notification instead of adding one.
         */
        private const val INITIAL_CODE = 152

        suspend fun syncProfile(service: SyncService) {
            if (!service.isLoggedIn()) return
            service.profileStatus = SyncStatus.Sync
            service.updateNotification()
            val success = service.getSyncManager().sync()
            service.profileStatus = if (success) SyncStatus.Success else SyncStatus.Error
            service.updateNotification()
            // Posted on both success and failure, after the status field and notification are
            // already updated.
            DriverFlags.profileSynced.post(success)
        }

        suspend fun syncGps(service: SyncService) {
            if (!service.isLoggedIn()) return
            val source = AppContextHelper.get(service)
            // Takes only the first value mapped from key 16; a null location returns without
            // touching the status or notification.
            val location = MappedFlow(source.data, 16).first() as GpsLocation? ?: return
            val lastLocation = service.lastLocation
            // Skip the upload while the position has barely changed
            if (lastLocation != null && GeoUtils.distance(location, lastLocation) < 1.0) {
                return
            }
            // Shown only once an upload starts, so a skipped sync leaves the last status in place.
            service.syncStatus = SyncStatus.Sync
            service.updateNotification()
            val success = service.getSyncManager().syncGps(location.lat, location.lon, location.accuracy)
            if (success) {
                service.syncStatus = SyncStatus.Success
                service.updateNotification()
                service.lastLocation = location
            } else {
                service.syncStatus = SyncStatus.Error
                service.updateNotification()
            }
        }
    }

    /**
     * Double-checked locking: the engine is built once on first call, then every call returns its
     * component.
     */
    override fun getEngine(): Any {
        if (engine == null) {
            synchronized(lock) {
                if (engine == null) {
                    engine = SyncEngine(this)
                }
            }
        }
        return engine!!.getComponent()
    }

    fun getSyncManager(): SyncManager = syncManager

    /**
     * A missing value becomes an empty string, so it counts as logged out.
     */
    suspend fun isLoggedIn(): Boolean =
        !StringUtils2.isEmpty(MappedFlow(AppContextHelper.get(this).data, 15).first() as String? ?: "")

    fun initComponents() {
        if (!initialized) {
            initialized = true
            val deps = (getEngine() as AppComponent).dependencies
            val engine = deps.contextModule
            val context = engine.context
            syncManager = SyncManager(
                DriverApi(context),
                OrderRepository(DriverOrderApi(context), DelayedOrdersApi(context), OrderAcceptor(context)),
                AnalyticsSender(context, false),
                deps.lastOrderData(),
                ActiveOrderContext(deps.activeOrderSource.get()),
                NotificationPlayer(context, 0),
                context,
            )
            appNotificationManager = MessagingHelper(context, 0)
        }
        // Base onCreate runs on every call, including repeat calls where the guard skipped the
        // setup.
        super.onCreate()
    }

    fun updateNotification() {
        val lines = arrayListOf<String>()
        // Success maps to an empty string that the next line filters out; e.g. syncStatus Error
        // with profileStatus Sync gives two lines.
        val gpsText = when (syncStatus) {
            SyncStatus.Sync  -> "Синхронизация GPS..."
            SyncStatus.Error -> "Ошибка синхронизации GPS"
            SyncStatus.Success -> ""
        }
        if (!StringUtils2.isEmpty(gpsText)) lines += gpsText

        val profileText = when (profileStatus) {
            SyncStatus.Sync  -> "Синхронизация профиля..."
            SyncStatus.Error -> "Ошибка синхронизации профиля"
            SyncStatus.Success -> ""
        }
        if (!StringUtils2.isEmpty(profileText)) lines += profileText

        // With both statuses Success the text is empty, matching the notification built in
        // onCreate.
        val notification = appNotificationManager.buildSyncNotification(lines.joinToString("\n"))
        (appNotificationManager.notificationManager as Notifier).notify(INITIAL_CODE, notification)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onCreate() {
        initComponents()
        // Channels are created before the first notification is built, since that notification
        // posts to them.
        appNotificationManager.createNotificationChannels()
        val notification = appNotificationManager.buildSyncNotification("")
        val foregroundType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 1 else 0
        // API 34 and above, then 29 to 33, use ForegroundCompat; older versions call
        // startForeground directly.
        if (Build.VERSION.SDK_INT >= 34) ForegroundCompat.startApi34(this, notification, foregroundType)
        else if (Build.VERSION.SDK_INT >= 29) ForegroundCompat.startApi29(this, notification, foregroundType)
        else startForeground(INITIAL_CODE, notification)
    }
}
