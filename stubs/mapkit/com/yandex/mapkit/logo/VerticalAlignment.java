// Stand-in for Yandex MapKit's logo VerticalAlignment (no registry here serves MapKit).
package com.yandex.mapkit.logo;

public enum VerticalAlignment { BOTTOM }
