// Stand-in for Yandex MapKit's RotationType (no registry here serves MapKit).
package com.yandex.mapkit.map;

public enum RotationType { ROTATE }
