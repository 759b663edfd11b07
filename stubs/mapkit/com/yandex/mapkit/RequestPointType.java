// Stand-in for Yandex MapKit's RequestPointType (no registry here serves MapKit).
package com.yandex.mapkit;

public enum RequestPointType { WAYPOINT, VIAPOINT }
