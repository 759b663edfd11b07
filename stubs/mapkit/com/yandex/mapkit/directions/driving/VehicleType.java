// Stand-in for Yandex MapKit's VehicleType (no registry here serves MapKit).
package com.yandex.mapkit.directions.driving;

public enum VehicleType { TAXI }
