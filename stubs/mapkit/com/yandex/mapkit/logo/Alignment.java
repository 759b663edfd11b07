// Stand-in for Yandex MapKit's logo Alignment (no registry here serves MapKit): accepted, not used.
package com.yandex.mapkit.logo;

public final class Alignment {
    public Alignment(HorizontalAlignment horizontal, VerticalAlignment vertical) {}
}
