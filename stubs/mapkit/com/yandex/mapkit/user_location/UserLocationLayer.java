// Stand-in for Yandex MapKit's UserLocationLayer (no registry here serves MapKit). Once visible it takes fixes
// from the platform LocationManager (none without permission or providers), shows them as a UserLocationView,
// tells the listener, and while anchored keeps the camera on the user.
package com.yandex.mapkit.user_location;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapWindow;

public final class UserLocationLayer {
    private final MapWindow window;
    private final LocationListener updates = this::onLocation;
    private boolean visible, autoZoom, heading, anchor, started;
    private UserLocationObjectListener listener;
    private UserLocationView view;
    private Point position;

    public UserLocationLayer(MapWindow window) { this.window = window; }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) start();
    }
    public boolean isAutoZoomEnabled() { return autoZoom; }
    public void setAutoZoomEnabled(boolean enabled) { autoZoom = enabled; }
    public boolean isHeadingEnabled() { return heading; }
    public void setHeadingEnabled(boolean enabled) { heading = enabled; }
    public void setObjectListener(UserLocationObjectListener listener) {
        this.listener = listener;
        if (listener != null && view != null) listener.onObjectAdded(view);
    }
    /** Where the camera would look at the user; null until a fix has come. */
    public CameraPosition cameraPosition() {
        CameraPosition c = window.getMap().getCameraPosition();
        return position == null ? null : new CameraPosition(position, c.getZoom(), c.getAzimuth(), c.getTilt());
    }
    public void setAnchor(PointF anchorNormal, PointF anchorCourse) {
        anchor = true;
        follow();
    }
    public void resetAnchor() { anchor = false; }
    public boolean isAnchorEnabled() { return anchor; }

    private void start() {
        if (started) return;
        LocationManager lm = (LocationManager) window.getView().getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return;
        try {
            for (String provider : lm.getProviders(true)) {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null) onLocation(last);
                lm.requestLocationUpdates(provider, 1000L, 0f, updates, Looper.getMainLooper());
            }
            started = true;
        } catch (SecurityException | IllegalArgumentException noAccess) {
            // no location permission or provider: the layer shows nothing, as MapKit does without a fix
        }
    }

    private void onLocation(Location location) {
        position = new Point(location.getLatitude(), location.getLongitude());
        boolean added = view == null;
        if (added) {
            MapObjectCollection own = window.getMap().getMapObjects().addCollection();
            view = new UserLocationView(own.addPlacemark(), own.addPlacemark());
        }
        view.getArrow().setGeometry(position);
        view.getPin().setGeometry(position);
        if (listener != null) {
            if (added) listener.onObjectAdded(view); else listener.onObjectUpdated(view, new ObjectEvent());
        }
        follow();
    }

    private void follow() {
        CameraPosition c = cameraPosition();
        if (anchor && c != null) window.getMap().move(c);
    }
}
