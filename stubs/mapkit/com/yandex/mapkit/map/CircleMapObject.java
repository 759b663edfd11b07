// Stand-in for Yandex MapKit's CircleMapObject (no registry here serves MapKit): only the fill colour the app
// sets on the user location's accuracy circle; not drawn.
package com.yandex.mapkit.map;

public final class CircleMapObject extends MapObject {
    private int fillColor;

    public CircleMapObject() { super(null); }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
}
