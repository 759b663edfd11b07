// Stand-in for Yandex MapKit's MapType (no registry here serves MapKit).
package com.yandex.mapkit.map;

public enum MapType { VECTOR_MAP }
