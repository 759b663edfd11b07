// Stand-in for Yandex MapKit's CameraListener (no registry here serves MapKit); a SAM type, so Kotlin passes a lambda.
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason updateReason, boolean finished);
}
