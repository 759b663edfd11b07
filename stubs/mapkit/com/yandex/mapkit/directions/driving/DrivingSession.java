// Stand-in for Yandex MapKit's DrivingSession (no registry here serves MapKit): one pending request; cancel()
// stops its delivery. The listener is a Java interface so Kotlin may override with List or MutableList.
package com.yandex.mapkit.directions.driving;

import com.yandex.runtime.Error;
import java.util.List;

public final class DrivingSession {
    public interface DrivingRouteListener {
        void onDrivingRoutes(List<DrivingRoute> routes);
        void onDrivingRoutesError(Error error);
    }

    boolean cancelled;

    DrivingSession() {}
    public void cancel() { cancelled = true; }
}
