// Stand-in for Yandex MapKit's PlacemarkMapObject (no registry here serves MapKit): a point with an icon and
// optional text, drawn by the stand-in map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public final class PlacemarkMapObject extends MapObject {
    Point geometry = new Point(0, 0);
    ImageProvider icon;
    IconStyle iconStyle = new IconStyle();
    String text;
    TextStyle textStyle = new TextStyle();
    CompositeIcon compositeIcon;

    PlacemarkMapObject(Map map) { super(map); }
    public Point getGeometry() { return geometry; }
    public void setGeometry(Point geometry) { this.geometry = geometry; changed(); }
    public void setIcon(ImageProvider icon) { this.icon = icon; changed(); }
    public void setIconStyle(IconStyle iconStyle) { this.iconStyle = iconStyle; changed(); }
    public void setText(String text) { this.text = text; changed(); }
    public TextStyle getTextStyle() { return textStyle; }
    public void setTextStyle(TextStyle textStyle) { this.textStyle = textStyle; changed(); }
    public CompositeIcon useCompositeIcon() {
        if (compositeIcon == null) compositeIcon = new CompositeIcon(this);
        return compositeIcon;
    }
}
