// Stand-in for Yandex MapKit's Directions object (no registry here serves MapKit): makes offline driving routers.
package com.yandex.mapkit.directions;

import com.yandex.mapkit.directions.driving.DrivingRouter;
import com.yandex.mapkit.directions.driving.DrivingRouterType;

public final class Directions {
    Directions() {}
    public DrivingRouter createDrivingRouter(DrivingRouterType type) { return new DrivingRouter(); }
}
