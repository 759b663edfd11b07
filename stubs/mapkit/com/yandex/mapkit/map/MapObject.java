// Stand-in for Yandex MapKit's MapObject (no registry here serves MapKit): z-index and validity. An object
// becomes invalid when the collection holding it is cleared.
package com.yandex.mapkit.map;

public abstract class MapObject {
    final Map map; // owner to redraw on change; null for objects outside a map
    boolean valid = true;
    private float zIndex;

    MapObject(Map map) { this.map = map; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public boolean isValid() { return valid; }
    void changed() { if (map != null) map.redraw(); }
}
