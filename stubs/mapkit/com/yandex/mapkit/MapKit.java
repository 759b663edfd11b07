// Stand-in for Yandex MapKit's MapKit object (no registry here serves MapKit): lifecycle calls are no-ops.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public final class MapKit {
    MapKit() {}
    public void onStart() {}
    public void onStop() {}
    public void resetLocationManagerToDefault() {}
    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) { return new UserLocationLayer(mapWindow); }
}
