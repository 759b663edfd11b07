// Stand-in for Yandex MapKit's Geometry (no registry here serves MapKit): only the bounding-box form the app builds.
package com.yandex.mapkit.geometry;

public final class Geometry {
    private final BoundingBox boundingBox;

    private Geometry(BoundingBox boundingBox) { this.boundingBox = boundingBox; }
    public static Geometry fromBoundingBox(BoundingBox boundingBox) { return new Geometry(boundingBox); }
    public BoundingBox getBoundingBox() { return boundingBox; }
}
