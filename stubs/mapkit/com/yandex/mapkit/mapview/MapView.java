// Stand-in for Yandex MapKit's MapView (no registry here serves MapKit): a plain android.view.View with no tiles
// and no network; it draws its map (flat background, route lines, placemarks) so a screenshot shows it.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends View {
    private final MapWindow mapWindow = new MapWindow(this);

    public MapView(Context context) { super(context); }
    public MapWindow getMapWindow() { return mapWindow; }
    public void onStart() {}
    public void onStop() {}

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mapWindow.getMap().draw(canvas, getWidth(), getHeight());
    }
}
