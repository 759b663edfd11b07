/*
 * Runs a foreground service that keeps three repeating loops going on one IO coroutine scope. The
 * first calls syncInteractor.sync every 3 seconds and publishes only newer results through the
 * companion StateFlow. The second sends the latest position from LocationLiveData every 5 seconds,
 * and the location helper's callback keeps that position current. The third appends the current
 * location to a per-order CSV track once a second. onStartCommand starts the first two through
 * startSync and then launches the third, and onDestroy cancels the scope, which ends every loop.
 */
package acar.app.driver.service

import acar.app.driver.R
import acar.app.driver.interactor.SyncInteractor
import acar.app.driver.interactor.WorkInteractor
import acar.app.driver.live.LocationLiveData
import acar.app.driver.model.CurrentOrder
import acar.app.driver.notification.Notification
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.PrefHelper
import acar.app.driver.utils.track.CSVFileWriter
import acar.app.network.models.newModel.SyncEntity

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.IBinder

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@AndroidEntryPoint
class SyncService : Hilt_SyncService() {

    /**
     * With a SupervisorJob, a failure in one launched loop does not cancel its siblings;
     * cancelling this scope in onDestroy ends them all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Kept so stopSync can cancel the sync loop before startSync launches a new one.
     */
    private var _syncJob: Job? = null
    private val logger = Timber.tag(javaClass.simpleName)

    private var _gpsJob: Job? = null
    private var _trackJob: Job? = null
    private val mBinder: IBinder = SyncBinder()

    @Inject
    lateinit var workInteractor: WorkInteractor

    @Inject
    lateinit var notification: Notification

    @Inject
    lateinit var syncInteractor: SyncInteractor

    @ApplicationContext
    @Inject
    lateinit var context: Context

    override fun onCreate() {
        super.onCreate()

        // Assigned directly here; the getter below only creates a helper when this field is still
        // null.
        locationHelper = acar.app.driver.utils.location.LocationHelperFactory.newInstance(this)
        // Puts the service in the foreground with the app name and the sync label as notification
        // text.
        notification.launchServiceOnForeground(
            this,
            getString(R.string.app_name),
            getString(R.string.service_sync)
        )
    }

    override fun onBind(intent: Intent): IBinder = mBinder

    override fun onDestroy() {
        // The helper is closed before the scope is cancelled, so location callbacks stop before
        // their coroutines are torn down.
        locationHelper?.close()
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Repeats until its coroutine is cancelled, skipping the sync call while the saved token is
     * blank.
     */
    private suspend fun sync() = coroutineScope {
        while (isActive) {
            if (PrefHelper.token.isNotBlank()) {
                val hasOrders = CurrentOrder.isGettingOrders.value

                val syncEntity = syncInteractor.sync("syncService", hasOrders)

                logger.d("On sync [$syncEntity]")

                // A result is published only when its milliseconds are strictly greater than the
                // current value's, and a null current value counts as 0. For example, a current
                // value of 5000 lets 5200 through but drops 5000 and 4900.
                if (syncEntity != null && (_syncEntity.value?.milliseconds ?: 0L) < syncEntity.milliseconds) {
                    _syncEntity.tryEmit(syncEntity)
                }
            } else if (_syncEntity.value != null) {
                // When the token is blank, this clears the published entity once; later passes
                // skip it because the value is already null.
                _syncEntity.tryEmit(null)
            }

            // The delay follows the call, so each cycle takes 3 seconds plus however long sync
            // takes.
            delay(TIMEOUT_IN_MILLIS.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    private fun initLocationHelper() {
        locationHelper?.requestLocationUpdates(object :
            acar.app.driver.utils.location.LocationUpdateCallback {
            override fun onLocationChanged(location: Location) {
                // Each fix gets its own coroutine, so the callback returns at once.
                scope.launch {
                    acar.app.driver.live.LocationLiveData.updateNewLocation(location)
                }
            }

            override fun onProviderDisabled(provider: String) {
                logger.d("onLocationFail: $provider")
            }
        })
    }

    // region get locationHelper
    private var locationHelper: acar.app.driver.utils.location.LocationHelper? = null
        get() {
            // Creates a helper on first access and caches it in the backing field.
            return field ?: acar.app.driver.utils.location.LocationHelperFactory.newInstance(this)
                .also {
                    field = it
                }
        }
    // endregion

    private suspend fun updatePositionData() = coroutineScope {
        while (isActive) {
            val token = PrefHelper.token
            logger.d("token: $token")
            if (token.isNotBlank()) {
                // Reads newLocationFlow, which the callback registered in initLocationHelper
                // fills.
                val location = acar.app.driver.live.LocationLiveData.newLocationFlow.value

                logger.d("updatePositionData: longitude: ${location?.longitude} / latitude: ${location?.latitude} / speed: ${location?.speed}")

                if (location != null) {
                    syncInteractor.gps(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        speed = location.speed,
                        onFail = {}
                    )
                }
            }

            // Waits 5 seconds after each send before reading the next position.
            delay(GPS_IN_MILLIS.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    @Deprecated("Заменен на initLocationHelper() и updatePositionData()")
    private suspend fun syncGps() = coroutineScope {
        while (isActive) {
            if (PrefHelper.token.isNotBlank()) {
                // Unlike updatePositionData, this reads locationFlow rather than newLocationFlow.
                val location = LocationLiveData.locationFlow.value

                logger.d("On sync gps [$location]")

                if (location != null) {
                    syncInteractor.gps(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        speed = location.speed,
                        onFail = {}
                    )
                }
            }

            delay(GPS_IN_MILLIS.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    /**
     * Cancels only the sync and position loops; the CSV track flow started in onStartCommand is
     * not affected.
     */
    fun stopSync() {
        _syncJob?.cancel()
        _gpsJob?.cancel()
    }

    fun startSync() {
        // onStartCommand calls this on every start, so the old loops are cancelled first to avoid
        // running them twice.
        stopSync()
        _syncJob = scope.launch {
            sync()
        }

        _gpsJob = scope.launch {
            // The updates are registered before the position loop begins reading them.
            initLocationHelper()
            updatePositionData()
        }
    }

    inner class SyncBinder : Binder() {
        /**
         * Gives clients in the same process a direct reference to the running service.
         */
        val service: SyncService
            get() = this@SyncService
    }

    companion object {

        private const val TIMEOUT_IN_MILLIS = 3000
        private const val GPS_IN_MILLIS = 5000
        private const val TRACK_IN_MILLIS = 1000

        /**
         * Held in the companion object, so observers of syncEntity see the last value even across
         * service instances.
         */
        private val _syncEntity = MutableStateFlow<SyncEntity?>(null)
        val syncEntity: StateFlow<SyncEntity?> = _syncEntity.asStateFlow()

        /**
         * The track flow checks this before each tick and finishes once it is true.
         */
        var isTrackStop: Boolean = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startSync()

        _trackJob?.cancel()
        _trackJob = flow<Unit> {
            // Emits a tick every second until isTrackStop is set.
            while (isTrackStop.not()) {
                emit(Unit)
                delay(TRACK_IN_MILLIS.toLong())
            }
        }.onEach {
            // Each tick writes in its own coroutine, so a slow write does not delay the next tick.
            scope.launch {
                // A second-order id takes precedence whenever it is not -1; otherwise the current
                // order id is used, and a null id skips the write.
                val currentOrderId = if (CurrentOrder.currentOrderIdIfSecondOrder.longValue != -1L) CurrentOrder.currentOrderIdIfSecondOrder.longValue else CurrentOrder.currentOrderId
                if (currentOrderId != null) {
                    val location = LocationLiveData.locationFlow.value
                    if (location != null) {
                        writeLocationAtCSVFile(
                            context = context,
                            currentOrderId,
                            location
                        )
                        // Recorded as the previous location only after the CSV write has been
                        // attempted.
                        LocationLiveData.previousDetectedLocation = location
                    }
                }
            }
        }.catch {
            // ошибки игнорируются
        }.launchIn(scope)

        return super.onStartCommand(intent, flags, startId)
    }

    suspend fun writeLocationAtCSVFile(
        context: Context,
        orderId: Long,
        location: Location
    ) {
        // The write runs on the main dispatcher, and any exception it throws is swallowed, so one
        // failed write does not stop the track.
        withContext(Dispatchers.Main) {
            try {
                CSVFileWriter.write(
                    context = context,
                    orderId = orderId,
                    timeSecUtc = DateHelper.csvSeconds(),
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            } catch (ex: Exception) {
                // ошибки записи игнорируются
            }
        }
    }
}
