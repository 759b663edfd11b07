// Stand-in for Yandex MapKit's CameraUpdateReason (no registry here serves MapKit): the stand-in's own moves
// report APPLICATION; it has no gestures.
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
