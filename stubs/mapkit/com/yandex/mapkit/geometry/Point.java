// Stand-in for Yandex MapKit's Point (no registry here serves MapKit): a latitude/longitude pair.
package com.yandex.mapkit.geometry;

public final class Point {
    private final double latitude, longitude;

    public Point(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    @Override public String toString() { return "Point(" + latitude + ", " + longitude + ")"; }
}
