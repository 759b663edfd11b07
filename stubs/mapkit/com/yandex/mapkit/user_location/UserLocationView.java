// Stand-in for Yandex MapKit's UserLocationView (no registry here serves MapKit): the objects that show the
// user's position; arrow and pin are placemarks on the map, the accuracy circle is kept but not drawn.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

public final class UserLocationView {
    private final PlacemarkMapObject arrow, pin;
    private final CircleMapObject accuracyCircle = new CircleMapObject();

    UserLocationView(PlacemarkMapObject arrow, PlacemarkMapObject pin) { this.arrow = arrow; this.pin = pin; }
    public PlacemarkMapObject getArrow() { return arrow; }
    public PlacemarkMapObject getPin() { return pin; }
    public CircleMapObject getAccuracyCircle() { return accuracyCircle; }
}
