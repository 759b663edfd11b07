/*
 * Bound Android service that owns a LocationTracker and exposes public latitude, longitude and
 * lastUpdateTime fields. Clients bind to it and receive a LocationBinder built around this
 * instance. Binding or rebinding takes the service out of the foreground, and unbinding or
 * destruction closes the tracker and stops the service. Any of these paths creates the tracker
 * lazily on first use.
 */
package com.alrato.business.services;

import android.content.Intent;
import android.os.IBinder;

import unnamed.BaseService;
import unnamed.ComponentFactory;
import unnamed.LocationBinder;
import unnamed.LocationTracker;
import unnamed.Logger2;
import unnamed.LogHolder;

public final class LocationService extends BaseService {
    public static final int DEFAULT_FLAGS = 0;
    public final LocationBinder binder;
    public double latitude;
    public LocationTracker locationClient;
    public final Logger2 logger;
    public double longitude;
    public long lastUpdateTime;

    public LocationService() {
        Logger2 log = LogHolder.logger;
        log.tag("LocationService");
        this.logger = log;
        this.binder = new LocationBinder(this);
    }

    /**
     * Stops and then restarts updates, each step in its own try block, so a failed stop does not
     * block the restart. The stop step catches any Exception. The start step catches only
     * SecurityException, so any other exception from startUpdates reaches the caller.
     */
    public final void restartLocationUpdates() {
        Logger2 log = this.logger;
        try {
            LocationTracker tracker = this.locationClient;
            if (tracker == null) {
                tracker = new LocationTracker(this);
                this.locationClient = tracker;
            }
            tracker.close();
        } catch (Exception e) {
            log.error(e, "Failed to stop location updates");
        }
        try {
            LocationTracker tracker = this.locationClient;
            if (tracker == null) {
                tracker = new LocationTracker(this);
                this.locationClient = tracker;
            }
            tracker.startUpdates(new ComponentFactory(14, this));
        } catch (SecurityException e) {
            log.error(e, "Failed to request location updates");
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Flag 2 is STOP_FOREGROUND_DETACH. The service leaves the foreground state, but any
        // notification it posted stays visible.
        stopForeground(2);
        return this.binder;
    }

    @Override
    public final void onDestroy() {
        try {
            LocationTracker tracker = this.locationClient;
            if (tracker == null) {
                tracker = new LocationTracker(this);
                this.locationClient = tracker;
            }
            tracker.close();
            stopSelf();
        } catch (SecurityException e) {
            Object[] objArr = new Object[0];
            this.logger.error(e, "Failed to close location updates", objArr);
        }
    }

    @Override
    public final void onRebind(Intent intent) {
        stopForeground(2);
        super.onRebind(intent);
    }

    /**
     * Returns START_NOT_STICKY, so the system does not recreate the service after killing it.
     * intent.getClass() only makes a null intent throw NullPointerException.
     */
    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        intent.getClass();
        return 2;
    }

    /**
     * Returning true asks the system to call onRebind when a client binds again.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        try {
            LocationTracker tracker = this.locationClient;
            if (tracker == null) {
                tracker = new LocationTracker(this);
                this.locationClient = tracker;
            }
            tracker.close();
            stopSelf();
        } catch (SecurityException e) {
            Object[] objArr = new Object[0];
            this.logger.error(e, "Failed to close location updates", objArr);
        }
        return true;
    }
}
