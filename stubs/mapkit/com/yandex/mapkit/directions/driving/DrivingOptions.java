// Stand-in for Yandex MapKit's DrivingOptions (no registry here serves MapKit): accepted, not used for routing.
// The app writes both `avoidTolls` and `isAvoidTolls`, so both getters exist over one setter.
package com.yandex.mapkit.directions.driving;

public final class DrivingOptions {
    private boolean avoidTolls;

    public boolean getAvoidTolls() { return avoidTolls; }
    public boolean isAvoidTolls() { return avoidTolls; }
    public DrivingOptions setAvoidTolls(boolean avoidTolls) { this.avoidTolls = avoidTolls; return this; }
}
