// Stand-in for Yandex MapKit's RequestPoint (no registry here serves MapKit): a route point. Its kind and
// the three optional strings (the app passes null) are accepted and ignored.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Point;

public final class RequestPoint {
    private final Point point;

    public RequestPoint(Point point, RequestPointType type, String context, String arrivalPointId, String indoorLevelId) {
        this.point = point;
    }
    public Point getPoint() { return point; }
}
