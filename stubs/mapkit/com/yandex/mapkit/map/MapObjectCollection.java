// Stand-in for Yandex MapKit's MapObjectCollection (no registry here serves MapKit): keeps its placemarks,
// polylines and child collections in a list; remove() and clear() drop and invalidate what it held.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.List;

public final class MapObjectCollection extends MapObject {
    final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map) { super(map); }

    private <T extends MapObject> T add(T child) {
        children.add(child);
        changed();
        return child;
    }
    public MapObjectCollection addCollection() { return add(new MapObjectCollection(map)); }
    public PlacemarkMapObject addPlacemark() { return add(new PlacemarkMapObject(map)); }
    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = addPlacemark();
        placemark.geometry = point;
        placemark.icon = image;
        placemark.iconStyle = style;
        return placemark;
    }
    public PolylineMapObject addPolyline(Polyline polyline) { return add(new PolylineMapObject(map, polyline)); }
    public void remove(MapObject child) {
        if (children.remove(child)) child.valid = false;
        changed();
    }
    public void clear() {
        for (MapObject child : children) {
            child.valid = false;
            if (child instanceof MapObjectCollection) ((MapObjectCollection) child).clear();
        }
        children.clear();
        changed();
    }
    /**
     * Not part of MapKit, which walks its objects through traverse with a visitor; this gathers
     * the leaf objects depth-first in list order and descends into nested collections instead of
     * adding them.
     */
    void collect(List<MapObject> out) {
        for (MapObject child : children) {
            if (child instanceof MapObjectCollection) ((MapObjectCollection) child).collect(out);
            else out.add(child);
        }
    }
}
