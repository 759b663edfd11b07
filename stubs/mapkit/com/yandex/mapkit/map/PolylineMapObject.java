// Stand-in for Yandex MapKit's PolylineMapObject (no registry here serves MapKit): a line drawn by the stand-in
// map with its colour and LineStyle (strokeWidth reads and writes the style's width).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;

public final class PolylineMapObject extends MapObject {
    final Polyline geometry;
    private LineStyle style = new LineStyle();
    private int strokeColor = 0xFF0066FF;

    PolylineMapObject(Map map, Polyline geometry) { super(map); this.geometry = geometry; }
    public Polyline getGeometry() { return geometry; }
    public LineStyle getStyle() { return style; }
    public void setStyle(LineStyle style) { this.style = style; changed(); }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; changed(); }
    public float getStrokeWidth() { return style.getStrokeWidth(); }
    public void setStrokeWidth(float strokeWidth) { style.setStrokeWidth(strokeWidth); changed(); }
}
