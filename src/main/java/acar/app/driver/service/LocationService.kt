/*
 * Runs fused location updates for bound clients and publishes each fix, after passing it through a
 * KalmanFilter, to LocationLiveData. A client binds, reaches the service through LocalBinder and
 * calls requestLocationUpdates. Results then arrive in mLocationCallback, which forwards the last
 * location of each batch to onNewLocation. Unbinding removes the updates and stops the service, so
 * updates last only while clients stay bound.
 */
package acar.app.driver.service

import acar.app.driver.live.LocationLiveData
import acar.app.driver.utils.math.KalmanFilter

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import timber.log.Timber

class LocationService : Service() {

    private var mFusedLocationClient: FusedLocationProviderClient? = null

    private val logger = Timber.tag(javaClass.simpleName)

    private val mBinder: IBinder = LocalBinder()

    private var mServiceHandler: Handler? = null

    /**
     * Only the newest fix of each batch is used; a batch with no last location is logged and
     * dropped before it reaches the filter.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(
            locationResult: LocationResult
        ) {
            super.onLocationResult(locationResult)
            val lastLocation = locationResult.lastLocation
            if (lastLocation == null) {
                logger.d("Failed to get last location")
                return
            }
            onNewLocation(lastLocation)
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
            logger.d("onLocationAvailability: ${locationAvailability.isLocationAvailable}")
        }
    }

    /**
     * Every fix from every callback passes through this same instance for the service's lifetime.
     */
    private val kalman = KalmanFilter()


    override fun onCreate() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        mServiceHandler = Handler(handlerThread.looper)
    }

    /**
     * START_NOT_STICKY means that if the process is killed, the system does not recreate the
     * service; it runs through its bindings.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    /**
     * Binding takes the service out of the foreground state and leaves any notification detached
     * in place.
     */
    override fun onBind(intent: Intent?): IBinder {
        stopForeground(STOP_FOREGROUND_DETACH)
        return mBinder
    }

    override fun onRebind(intent: Intent?) {
        stopForeground(STOP_FOREGROUND_DETACH)
        super.onRebind(intent)
    }

    /**
     * Returning true makes the system call onRebind, not onBind, when a client binds again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        removeLocationUpdates()
        return true
    }

    override fun onDestroy() {
        mServiceHandler?.removeCallbacksAndMessages(null)
        mServiceHandler?.looper?.quitSafely()
    }

    /**
     * Callbacks are delivered on the calling thread's looper, so the caller's thread must have
     * one. If the client is null, only a warning is logged and nothing is requested.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        try {
            if (mFusedLocationClient == null) {
                logger.d("WARNGING!!!: mFusedLocationClient is null")
            }
            mFusedLocationClient?.requestLocationUpdates(
                createLocationRequest(), mLocationCallback, Looper.myLooper()
            )
        } catch (unlikely: SecurityException) {
            logger.e(unlikely)
        }
    }

    /**
     * Called from onUnbind, which the system invokes once all clients have unbound, so stopping
     * here ends the service instead of leaving it idle.
     */
    private fun removeLocationUpdates() {
        try {
            mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
            stopSelf()
        } catch (unlikely: SecurityException) {
            logger.e(unlikely)
        }
    }

    private fun onNewLocation(loc: Location?) {
        logger.d("On new location, $loc")
        if (loc == null) return

        // Smooth the raw fix before publishing it
        val location = kalman.process(loc)
        logger.d("Update location at $location")
        LocationLiveData.updateLocation(location)
    }

    /**
     * Interval 0 with a minimum interval of 0 and a max delay of 0 asks for high-accuracy fixes as
     * often as the provider yields them. Fixes are not batched, and the first one is not held back
     * until it is accurate.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0).apply {
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(0)
            setMaxUpdateDelayMillis(0)
        }.build()
    }

    /**
     * Lets a bound client in the same process call requestLocationUpdates directly on the service.
     */
    inner class LocalBinder : Binder() {
        val service: LocationService
            get() = this@LocationService
    }

    companion object {
        private const val TAG = "LocationService"
    }
}
