// Stand-in for Yandex MapKit's Polyline (no registry here serves MapKit): an ordered list of points.
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) { this.points = new ArrayList<>(points); }
    public List<Point> getPoints() { return points; }
}
