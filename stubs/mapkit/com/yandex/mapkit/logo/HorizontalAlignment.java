// Stand-in for Yandex MapKit's logo HorizontalAlignment (no registry here serves MapKit).
package com.yandex.mapkit.logo;

public enum HorizontalAlignment { LEFT }
