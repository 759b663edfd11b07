// Stand-in for Yandex MapKit's logo Alignment (no registry here serves MapKit).
package com.yandex.mapkit.logo;

public final class Alignment {
    private final HorizontalAlignment horizontal;
    private final VerticalAlignment vertical;

    public Alignment(HorizontalAlignment horizontal, VerticalAlignment vertical) { this.horizontal = horizontal; this.vertical = vertical; }
    public HorizontalAlignment getHorizontalAlignment() { return horizontal; }
    public VerticalAlignment getVerticalAlignment() { return vertical; }
}
