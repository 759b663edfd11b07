// Stand-in for Yandex MapKit's DirectionsFactory (no registry here serves MapKit).
package com.yandex.mapkit.directions;

public final class DirectionsFactory {
    private static final Directions INSTANCE = new Directions();

    private DirectionsFactory() {}
    public static Directions getInstance() { return INSTANCE; }
}
