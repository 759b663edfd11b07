// Stand-in for Yandex MapKit's map Logo (no registry here serves MapKit): no logo is drawn.
package com.yandex.mapkit.logo;

public final class Logo {
    public void setAlignment(Alignment alignment) {}
}
