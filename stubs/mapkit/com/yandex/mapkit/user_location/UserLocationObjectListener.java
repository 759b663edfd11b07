// Stand-in for Yandex MapKit's UserLocationObjectListener (no registry here serves MapKit).
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.layers.ObjectEvent;

public interface UserLocationObjectListener {
    void onObjectAdded(UserLocationView view);
    void onObjectRemoved(UserLocationView view);
    void onObjectUpdated(UserLocationView view, ObjectEvent event);
}
