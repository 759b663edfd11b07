/*
 * Delivers device location updates for a LocationService, through Google Play services when
 * available and otherwise through Huawei Mobile Services. The constructor checks availability
 * once, builds the matching client and launches a background task. startUpdates registers a
 * callback tied to a ComponentFactory and replaces any earlier callback first. close unregisters
 * whichever callbacks are registered. If neither service is available, both flags are false and
 * startUpdates does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;

import com.alrato.business.services.LocationService;
import com.google.android.gms.location.LocationRequest;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import java.io.Closeable;

public final class LocationTracker implements Closeable {

    public final LocationService locationService;
    public final Logger2 logger;
    /**
     * Update interval in milliseconds for both providers; being static and mutable, a change
     * applies to every tracker's next startUpdates.
     */
    public static long DEFAULT_INTERVAL_MILLIS = 400;

    // Google
    public GoogleLocationClient googleClient;
    public GoogleLocationCallback googleCallback;

    // Huawei
    public FusedLocationProviderClient huaweiClient;
    public HuaweiLocationCallback huaweiCallback;

    /**
     * At most one of these is true, because Huawei is checked only when Google is not available.
     */
    public final boolean hasGoogleServices;
    public final boolean hasHuaweiServices;

    public LocationTracker(LocationService locationService) {
        this.locationService = locationService;
        Logger2 log = LogHolder.root;
        log.tag(LocationTracker.class.getSimpleName());
        this.logger = log;

        boolean hasGms = false;
        try {
            // Only a result of 0 counts as available; an exception is logged and leaves the flag
            // false.
            hasGms = PlayServicesAvailability.INSTANCE.checkAvailability(locationService, PlayServicesVersion.CODE) == 0;
        } catch (Exception e) {
            logger.error(e, "Failed to check Google Services");
        }
        this.hasGoogleServices = hasGms;

        boolean hasHms = false;
        if (!hasGms) {
            try {
                hasHms = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(locationService) == 0;
            } catch (Exception e) {
                logger.error(e, "Failed to check Huawei Services");
            }
        }
        this.hasHuaweiServices = hasHms;

        if (hasGoogleServices) {
            ApiKey locationApi = LocationApis.API;
            this.googleClient = new GoogleLocationClient(locationService, GoogleLocationClient.API, ClientOptions.NONE, ClientSettings.DEFAULT);
        } else if (hasHuaweiServices) {
            this.huaweiClient = LocationServices.getFusedLocationProviderClient(locationService);
        }

        TaskDispatcher io = DispatcherHolder.io;
        // Launches a SuspendTaskLambda bound to this tracker in a scope built on IoDispatcher.
        sp2.m(
            CoroutineBuilder.scopeOf(IoDispatcher.INSTANCE),
            null,
            null,
            new SuspendTaskLambda(this, null, 10),
            3);
    }

    public final void startUpdates(ComponentFactory componentFactory) {
        if (hasGoogleServices) {
            // Recreates the Google client if it is null.
            if (googleClient == null) {
                ApiKey locationApi = LocationApis.API;
                googleClient = new GoogleLocationClient(locationService, GoogleLocationClient.API, ClientOptions.NONE, ClientSettings.DEFAULT);
            }
            // Unregistering the old callback first keeps repeated calls from leaving two callbacks
            // receiving updates.
            if (googleCallback != null) {
                googleClient.removeUpdates(googleCallback);
            }
            googleCallback = new GoogleLocationCallback(componentFactory);

            long interval = DEFAULT_INTERVAL_MILLIS;
            if (interval <= 0) interval = DEFAULT_INTERVAL_MILLIS;

            ArgChecks.check("intervalMillis must be greater than or equal to 0", interval >= 0L);
            // Priority 100 is the high-accuracy level in both location APIs, and it is validated
            // before the request is built.
            PriorityChecks.validate(100);
            ArgChecks.check("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
                    interval == -1L || interval >= 0L);
            long minInterval = interval == -1L ? interval : Math.min(interval, interval);
            long maxDelay = Math.max(0L, interval);
            WorkSource workSource = new WorkSource(null);
            // With the default 400 ms, the interval, the minimum interval and the maximum delay
            // all come out as 400, so updates arrive at one steady rate.
            LocationRequest request = new LocationRequest(100, interval, minInterval, maxDelay, Long.MAX_VALUE, Long.MAX_VALUE,
                    Integer.MAX_VALUE, 0.0F, true, interval, 0, 0, false, workSource, null);

            try {
                // Updates are delivered on the main looper; if registration throws, the factory is
                // told through onFailure and the error is logged.
                googleClient.requestUpdates(request, googleCallback, Looper.getMainLooper());
            } catch (Exception e) {
                componentFactory.onFailure();
                logger.error(e, "Failed to start Google Location Updates");
            }
        } else if (hasHuaweiServices && huaweiClient != null) {
            if (huaweiCallback != null) {
                huaweiClient.removeLocationUpdates(huaweiCallback);
            }
            huaweiCallback = new HuaweiLocationCallback(componentFactory);

            long interval = DEFAULT_INTERVAL_MILLIS;
            if (interval <= 0) interval = DEFAULT_INTERVAL_MILLIS;

            com.huawei.hms.location.LocationRequest request = com.huawei.hms.location.LocationRequest.create();
            request.setInterval(interval);
            request.setPriority(100);

            try {
                Looper mainLooper = Looper.getMainLooper();
                // Registration runs later on the main thread through DeferredCall, which also
                // receives the factory and this tracker.
                new Handler(mainLooper).post(new DeferredCall(huaweiClient, request, huaweiCallback, componentFactory, this, 3));

            } catch (Exception e) {
                componentFactory.onFailure();
                logger.error(e, "Failed to start Huawei Location Updates");
            }
        }
    }

    @Override
    public final void close() {
        // Each field is cleared before its removal, so calling close again finds nothing to
        // remove; removal errors are logged, not thrown.
        var callback = googleCallback;
        googleCallback = null;
        if (callback != null && googleClient != null) {
            try {
                googleClient.removeUpdates(callback);
            } catch (Exception e) {
                logger.error(e, "Failed to remove Location Updates");
            }
        }

        var hCallback = huaweiCallback;
        huaweiCallback = null;
        // Huawei cleanup runs independently of the Google cleanup and clears the field before
        // removing in the same way.
        if (hCallback != null && huaweiClient != null) {
            try {
                huaweiClient.removeLocationUpdates(hCallback);
            } catch (Exception e) {
                logger.error(e, "Failed to remove Huawei Location Updates");
            }
        }
    }
}
