// Stand-in for Yandex MapKit's BoundingBox (no registry here serves MapKit): south-west and north-east corners.
package com.yandex.mapkit.geometry;

public final class BoundingBox {
    private final Point southWest, northEast;

    public BoundingBox(Point southWest, Point northEast) { this.southWest = southWest; this.northEast = northEast; }
    public Point getSouthWest() { return southWest; }
    public Point getNorthEast() { return northEast; }
}
