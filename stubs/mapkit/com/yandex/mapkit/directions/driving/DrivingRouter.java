// Stand-in for Yandex MapKit's DrivingRouter (no registry here serves MapKit): no network. Each request delivers,
// on the main looper, one route whose line runs straight through the requested points in order.
package com.yandex.mapkit.directions.driving;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DrivingRouter {
    public DrivingRouter() {}

    public DrivingSession requestRoutes(List<RequestPoint> points, DrivingOptions drivingOptions,
                                        VehicleOptions vehicleOptions, DrivingSession.DrivingRouteListener listener) {
        List<Point> line = new ArrayList<>();
        for (RequestPoint p : points) line.add(p.getPoint());
        DrivingSession session = new DrivingSession();
        List<DrivingRoute> routes = new ArrayList<>(Collections.singletonList(new DrivingRoute(new Polyline(line))));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!session.cancelled) listener.onDrivingRoutes(routes);
        });
        return session;
    }
}
