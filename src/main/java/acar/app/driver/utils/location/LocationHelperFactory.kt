/*
 * Implements LocationHelper by choosing one fused location provider at construction: Google Play
 * services when available, otherwise Huawei's. Every requestLocationUpdates overload funnels into
 * the callback-and-interval form, which dispatches to checkGoogleLocation or checkHuaweiLocation.
 * Each of those builds a provider callback, stores it in a field and registers it from a task
 * posted to the main looper. Google fixes pass through the shared KalmanFilter before reaching the
 * caller, Huawei fixes pass straight through, and a null fix or a registration exception becomes
 * onProviderDisabled(""). close() later unregisters whichever callbacks those fields hold.
 */
package acar.app.driver.utils.location

import acar.app.driver.utils.math.KalmanFilter

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.FusedLocationProviderClient as HmsLocationProviderClient
import com.huawei.hms.location.LocationAvailability as HmsLocationAvailability
import com.huawei.hms.location.LocationCallback as HmsLocationCallback
import com.huawei.hms.location.LocationRequest as HmsLocationRequest
import com.huawei.hms.location.LocationResult as HmsLocationResult
import com.huawei.hms.location.LocationServices as HmsLocationServices

import timber.log.Timber

class LocationHelperFactory(context: Context) : LocationHelper {

    companion object {
        @JvmStatic
        fun newInstance(context: Context): LocationHelper {
            return LocationHelperFactory(context)
        }

        /**
         * Default update interval, also used as the fastest interval in every Google request.
         */
        private const val GPS_IN_MILLIS = 500L
    }

    /**
     * An exception from the availability check counts as true, so the constructor then builds a
     * Google client and the Google path is used.
     */
    override fun hasGoogleServices(context: Context): Boolean {
        return try {
            return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (ingored: Exception) {
            true
        }
    }

    /**
     * Any exception counts as unavailable.
     */
    override fun hasHuaweiServices(context: Context): Boolean {
        return try {
            val result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
            result == ConnectionResult.SUCCESS
        } catch (ignored: Exception) {
            false
        }
    }

    private val logger = Timber.tag("LOCATION_HELPER")
    private var locationListener: LocationCallback? = null
    private var huaweiLocationCallback: HmsLocationCallback? = null
    /**
     * One KalmanFilter instance is reused for every Google fix this object delivers.
     */
    private val kalman = KalmanFilter()

    /**
     * These initializers run in declaration order and must stay above the init block, which reads
     * hasGoogleService.
     */
    private val hasGoogleService = hasGoogleServices(context)
    private val hasHuaweiService = hasHuaweiServices(context)

    private var locationManager: FusedLocationProviderClient? = null
    private var huaweiLocationManager: HmsLocationProviderClient? = null

    /**
     * Exactly one client is created, and the other field stays null. The Huawei client is created
     * whenever Google is unavailable, even if hasHuaweiService is false.
     */
    init {
        if (hasGoogleService) {
            locationManager = LocationServices.getFusedLocationProviderClient(context)
        } else {
            huaweiLocationManager = HmsLocationServices.getFusedLocationProviderClient(context)
        }
    }

    /**
     * Applies the 500 ms default, as the lambda overload below also does.
     */
    override fun requestLocationUpdates(updateCallback: LocationUpdateCallback) {
        requestLocationUpdates(updateCallback, GPS_IN_MILLIS)
    }

    override fun requestLocationUpdates(
        minTime: Long,
        onError: () -> Unit,
        onLoaded: (Location?) -> Unit
    ) {
        // Adapts the lambdas to a LocationUpdateCallback. The provider string is dropped, and
        // onLoaded never receives null on this path because onLocationChanged takes a non-null
        // Location.
        requestLocationUpdates(object : LocationUpdateCallback {
            override fun onLocationChanged(location: Location) {
                onLoaded(location)
            }

            override fun onProviderDisabled(provider: String) {
                onError()
            }
        }, minTime)
    }

    override fun requestLocationUpdates(onError: () -> Unit, onLoaded: (Location?) -> Unit) {
        requestLocationUpdates(GPS_IN_MILLIS, onError, onLoaded)
    }

    /**
     * Google takes precedence. With neither service flagged, nothing is registered and
     * onProviderDisabled("") is reported.
     */
    override fun requestLocationUpdates(updateCallback: LocationUpdateCallback, minTimeMs: Long) {
        if (hasGoogleService) {
            logger.d("device has google")
            checkGoogleLocation(updateCallback, minTimeMs)
            return
        }
        if (hasHuaweiService) {
            logger.d("device has huawei")
            checkHuaweiLocation(updateCallback, minTimeMs)
            return
        }
        updateCallback.onProviderDisabled("")
    }

    /**
     * Calls the callback on whatever thread the provider delivered on, which is the main thread
     * for both registrations here.
     */
    private fun postLocation(location: Location, callback: LocationUpdateCallback) {
        callback.onLocationChanged(location)
    }

    /**
     * Each call removes the callback held in locationListener before replacing it, so close()
     * removes the callback stored by the most recent call.
     */
    override fun checkGoogleLocation(updateCallback: LocationUpdateCallback, minTimeMs: Long) {
        val context = locationManager
        if (context == null) {
            logger.d("location manager is null")
            return
        }

        logger.d("launching gms manager")

        locationListener?.let { context.removeLocationUpdates(it) }
        locationListener = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                // lastLocation may be null; apply keeps the nullable receiver as this, hence the
                // explicit null check.
                result.lastLocation.apply {
                    logger.d("location.longitude: ${this?.longitude}")
                    if (this != null) {
                        // Only Google fixes are filtered, and the caller receives the Location
                        // that kalman.process returns rather than the raw fix.
                        val filterLocation = kalman.process(this)
                        postLocation(filterLocation, updateCallback)
                    } else {
                        updateCallback.onProviderDisabled("")
                    }
                }
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                super.onLocationAvailability(availability)
                logger.d("on location available ${availability.isLocationAvailable}")
            }
        }

        // The builder argument is the desired interval, while the fastest interval stays at 500
        // ms. For example, with minTimeMs = 5000 updates are requested every 5 s but may still
        // arrive as often as every 0.5 s.
        val request = LocationRequest.Builder(minTimeMs)
            .setMinUpdateIntervalMillis(GPS_IN_MILLIS)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()

        try {
            // Posting to the main looper gives the request a thread that has a Looper, because
            // passing null as the looper makes Google deliver on the calling thread's looper. The
            // inner catch reports failures raised when the task runs; the outer catch only covers
            // the posting itself.
            Handler(Looper.getMainLooper()).post {
                try {
                    // Reads the field again when the task runs, so if close() has cleared it
                    // first, the !! throws and the failure is reported through onProviderDisabled.
                    locationManager!!.requestLocationUpdates(
                        request,
                        locationListener!!,
                        null
                    )
                } catch (ignored: Exception) {
                    updateCallback.onProviderDisabled("")
                }
            }
        } catch (ignored: Exception) {
            updateCallback.onProviderDisabled("")
        }
    }

    /**
     * minTimeMs is not used here: the interval is fixed at 10000 ms, and fixes reach the caller
     * unfiltered.
     */
    override fun checkHuaweiLocation(updateCallback: LocationUpdateCallback, minTimeMs: Long) {
        val huaweiManager = huaweiLocationManager
        if (huaweiManager == null) {
            logger.d("Failed to start HMS location, reason is null")
            return
        }
        huaweiLocationCallback = object : HmsLocationCallback() {
            override fun onLocationResult(result: HmsLocationResult?) {
                super.onLocationResult(result)
                val location = result?.lastLocation
                logger.d("HMS location is $location")
                if (location != null) {
                    postLocation(location, updateCallback)
                } else {
                    updateCallback.onProviderDisabled("")
                }
            }

            override fun onLocationAvailability(availability: HmsLocationAvailability?) {
                super.onLocationAvailability(availability)
                logger.d("HMS on aval $availability")
            }
        }

        val request = HmsLocationRequest.create().apply {
            setInterval(10000L)
        }

        try {
            logger.d("HMS, starting location updates")
            Handler(Looper.getMainLooper()).post {
                try {
                    // Delivery is explicitly on the main looper. An asynchronous failure of the
                    // returned task is logged and reported through onProviderDisabled.
                    huaweiManager.requestLocationUpdates(
                        request,
                        huaweiLocationCallback,
                        Looper.getMainLooper()
                    ).addOnSuccessListener {
                        logger.d("HMS, success started location updates")
                    }
                        .addOnFailureListener { exception ->
                            logger.d("HMS, failed to start location updates")
                            Timber.e(exception)
                            updateCallback.onProviderDisabled("")
                        }
                } catch (ignored: Exception) {
                    updateCallback.onProviderDisabled("")
                }
            }
        } catch (ignored: Exception) {
            updateCallback.onProviderDisabled("")
        }
    }

    /**
     * Removal is asynchronous, and the fields are cleared only in the success listeners. After a
     * failed removal they keep their values, and a later close() retries with the same callback.
     */
    override fun close() {
        logger.d("disposing location, [${locationListener == null}] [${huaweiLocationCallback == null}]")
        locationListener?.let { callback ->
            try {
                locationManager?.apply {
                    this.removeLocationUpdates(callback).apply {
                        this?.addOnSuccessListener {
                            logger.d("location updates removed")
                            locationListener = null
                            this@LocationHelperFactory.locationManager = null
                        }
                            ?.addOnFailureListener {
                                logger.d("location updates error")
                            }
                    }
                }
                locationManager?.removeLocationUpdates(callback)
            } catch (ignored: Exception) {
            }
        }
        huaweiLocationCallback?.let { hmsCallback ->
            try {
                huaweiLocationManager?.apply {
                    this.removeLocationUpdates(hmsCallback).apply {
                        this?.addOnSuccessListener {
                            logger.d("huawei location updates removed")
                            huaweiLocationManager = null
                            huaweiLocationCallback = null
                        }
                            ?.addOnFailureListener {
                                logger.d("huawei disposing error")
                            }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        try {
            // Runs on every close, even when no Huawei callback was registered; exceptions are
            // swallowed like the rest of the teardown.
            huaweiLocationManager?.flushLocations()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the provider's cached fix rather than a new one, without Kalman filtering. The
     * branch follows hasGoogleService alone, and a failed task, a thrown exception or a missing
     * fix all reach onLoaded as null.
     */
    override fun getLastLocation(onLoaded: (Location?) -> Unit) {
        if (hasGoogleService) {
            try {
                locationManager!!.lastLocation.addOnSuccessListener { location ->
                    onLoaded(location)
                }.addOnFailureListener {
                    onLoaded(null)
                }
            } catch (exception: Exception) {
                onLoaded(null)
            }
        } else {
            try {
                huaweiLocationManager!!.lastLocation.addOnSuccessListener { location ->
                    logger.d("HMS loaded location $location")
                    onLoaded(location)
                }.addOnFailureListener { getLocationError ->
                    logger.d("Failed to get last location from HMS")
                    Timber.e(getLocationError)
                    onLoaded(null)
                }
            } catch (exception: Exception) {
                onLoaded(null)
            }
        }
    }
}
