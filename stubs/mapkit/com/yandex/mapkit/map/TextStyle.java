// Stand-in for Yandex MapKit's TextStyle (no registry here serves MapKit). The app writes both
// `offsetFromIcon` and `isOffsetFromIcon`, so both getters exist over one setter.
package com.yandex.mapkit.map;

public final class TextStyle {
    private float size = 8f, offset;
    private boolean offsetFromIcon = true;

    public float getSize() { return size; }
    public TextStyle setSize(float size) { this.size = size; return this; }
    public float getOffset() { return offset; }
    public TextStyle setOffset(float offset) { this.offset = offset; return this; }
    public boolean getOffsetFromIcon() { return offsetFromIcon; }
    public boolean isOffsetFromIcon() { return offsetFromIcon; }
    public TextStyle setOffsetFromIcon(boolean offsetFromIcon) { this.offsetFromIcon = offsetFromIcon; return this; }
}
