// Stand-in for Yandex MapKit's map Logo (no registry here serves MapKit): keeps the alignment; no logo is drawn.
package com.yandex.mapkit.logo;

public final class Logo {
    private Alignment alignment;

    public void setAlignment(Alignment alignment) { this.alignment = alignment; }
    public Alignment getAlignment() { return alignment; }
}
