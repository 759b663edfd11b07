// Stand-in for Yandex MapKit's IconStyle (no registry here serves MapKit): chainable setters; the stand-in map
// uses anchor, zIndex and scale when drawing.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public final class IconStyle {
    private PointF anchor;
    private Float zIndex, scale;

    public PointF getAnchor() { return anchor; }
    public IconStyle setAnchor(PointF anchor) { this.anchor = anchor; return this; }
    public IconStyle setRotationType(RotationType rotationType) { return this; }
    public Float getZIndex() { return zIndex; }
    public IconStyle setZIndex(Float zIndex) { this.zIndex = zIndex; return this; }
    public Float getScale() { return scale; }
    public IconStyle setScale(Float scale) { this.scale = scale; return this; }
}
