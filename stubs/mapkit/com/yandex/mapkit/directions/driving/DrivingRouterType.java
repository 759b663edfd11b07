// Stand-in for Yandex MapKit's DrivingRouterType (no registry here serves MapKit).
package com.yandex.mapkit.directions.driving;

public enum DrivingRouterType { COMBINED }
