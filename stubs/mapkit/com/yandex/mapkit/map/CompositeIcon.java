// Stand-in for Yandex MapKit's CompositeIcon (no registry here serves MapKit): named icon layers of a placemark.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;
import java.util.LinkedHashMap;

public final class CompositeIcon {
    final LinkedHashMap<String, Object[]> layers = new LinkedHashMap<>(); // name -> {ImageProvider, IconStyle}
    private final PlacemarkMapObject owner;

    CompositeIcon(PlacemarkMapObject owner) { this.owner = owner; }
    public void setIcon(String name, ImageProvider image, IconStyle style) {
        layers.put(name, new Object[] {image, style});
        owner.changed();
    }
}
