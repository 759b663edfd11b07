// Stand-in for Yandex MapKit's LineStyle (no registry here serves MapKit): width and dash pattern, in dp.
package com.yandex.mapkit.map;

public final class LineStyle {
    private float strokeWidth = 5f, dashLength, dashOffset, gapLength;

    public float getStrokeWidth() { return strokeWidth; }
    public LineStyle setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; return this; }
    public float getDashLength() { return dashLength; }
    public LineStyle setDashLength(float dashLength) { this.dashLength = dashLength; return this; }
    public float getDashOffset() { return dashOffset; }
    public LineStyle setDashOffset(float dashOffset) { this.dashOffset = dashOffset; return this; }
    public float getGapLength() { return gapLength; }
    public LineStyle setGapLength(float gapLength) { this.gapLength = gapLength; return this; }
}
