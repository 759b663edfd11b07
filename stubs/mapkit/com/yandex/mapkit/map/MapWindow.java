// Stand-in for Yandex MapKit's MapWindow (no registry here serves MapKit): holds the map of one MapView.
package com.yandex.mapkit.map;

import android.view.View;

public final class MapWindow {
    private final View view;
    private final Map map;

    public MapWindow(View view) { this.view = view; this.map = new Map(view); }
    public Map getMap() { return map; }
    /** Stand-in only: the view this window draws into (the user location layer reads its Context). */
    public View getView() { return view; }
}
