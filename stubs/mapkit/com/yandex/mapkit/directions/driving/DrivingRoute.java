// Stand-in for Yandex MapKit's DrivingRoute (no registry here serves MapKit): just the route line.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.geometry.Polyline;

public final class DrivingRoute {
    private final Polyline geometry;

    DrivingRoute(Polyline geometry) { this.geometry = geometry; }
    public Polyline getGeometry() { return geometry; }
}
