// Stand-in for Yandex MapKit's RequestPoint (no registry here serves MapKit): a route point and its kind.
// The three optional strings (the app passes null) are accepted and ignored.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Point;

public final class RequestPoint {
    private final Point point;
    private final RequestPointType type;

    public RequestPoint(Point point, RequestPointType type, String context, String arrivalPointId, String indoorLevelId) {
        this.point = point;
        this.type = type;
    }
    public Point getPoint() { return point; }
    public RequestPointType getType() { return type; }
}
