// Stand-in for Yandex MapKit's Map (no registry here serves MapKit): no tiles, no network. It keeps the camera
// (moves apply at once, listeners and callbacks see finished=true), the flags the app sets and the map objects,
// and draws a flat background with the polylines and placemarks in Web Mercator around the camera target.
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Logo;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike MapKit, which fetches and renders map tiles, this stub paints only a flat background with
 * its polylines and placemarks; it has no touch handling, so the gesture flags, POI limit and map
 * type are only stored and returned, and nothing here reads them.
 */
public final class Map {
    public interface CameraCallback { void onMoveFinished(boolean completed); }

    private final View view;
    private final Logo logo = new Logo();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private CameraPosition camera = new CameraPosition(new Point(0, 0), 2f, 0f, 0f);
    private boolean rotateGestures = true, zoomGestures = true, tiltGestures = true, nightMode;
    private Integer poiLimit;
    private MapType mapType = MapType.VECTOR_MAP;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Map(View view) { this.view = view; }

    public Logo getLogo() { return logo; }
    public MapObjectCollection getMapObjects() { return mapObjects; }
    public void addCameraListener(CameraListener listener) { cameraListeners.add(listener); }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public void set2DMode(boolean enabled) {}
    public Integer getPoiLimit() { return poiLimit; }
    public void setPoiLimit(Integer poiLimit) { this.poiLimit = poiLimit; }
    public MapType getMapType() { return mapType; }
    public void setMapType(MapType mapType) { this.mapType = mapType; }
    public boolean isNightModeEnabled() { return nightMode; }
    public void setNightModeEnabled(boolean enabled) { nightMode = enabled; redraw(); }
    public CameraPosition getCameraPosition() { return camera; }

    public void move(CameraPosition position) { move(position, null, null); }

    /**
     * The animation argument is ignored here: the camera jumps at once, each listener is called
     * once with finished=true and the callback runs before this returns, whereas MapKit animates
     * over the given duration and reports positions along the way.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        camera = position;
        for (CameraListener l : new ArrayList<>(cameraListeners)) {
            l.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        redraw();
        if (callback != null) callback.onMoveFinished(true);
    }

    /** The camera centred on the geometry's bounding box, at the largest zoom (0..21) that fits it in the view. */
    public CameraPosition cameraPosition(Geometry geometry) {
        BoundingBox box = geometry.getBoundingBox();
        double x1 = mx(box.getSouthWest().getLongitude()), x2 = mx(box.getNorthEast().getLongitude());
        double y1 = my(box.getNorthEast().getLatitude()), y2 = my(box.getSouthWest().getLatitude());
        float density = view.getResources().getDisplayMetrics().density;
        int w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        double base = 256 * density, zoom = 21;
        if (Math.abs(x2 - x1) > 0) zoom = Math.min(zoom, log2(w / (Math.abs(x2 - x1) * base)));
        if (Math.abs(y2 - y1) > 0) zoom = Math.min(zoom, log2(h / (Math.abs(y2 - y1) * base)));
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - (y1 + y2))))); // inverse of my((y1+y2)/2)
        return new CameraPosition(new Point(lat, (x1 + x2) / 2 * 360 - 180), (float) Math.max(0, zoom), 0f, 0f);
    }

    void redraw() { if (view != null) view.postInvalidate(); }

    /** Stand-in only: called by MapView.onDraw. */
    public void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(nightMode ? 0xFF2B2D33 : 0xFFEDEAE2);
        List<MapObject> objects = new ArrayList<>();
        mapObjects.collect(objects);
        Collections.sort(objects, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        float density = view.getResources().getDisplayMetrics().density;
        double world = 256 * density * Math.pow(2, camera.getZoom());
        double cx = mx(camera.getTarget().getLongitude()), cy = my(camera.getTarget().getLatitude());
        canvas.save();
        canvas.rotate(-camera.getAzimuth(), width / 2f, height / 2f);
        for (MapObject o : objects) {
            if (o instanceof PolylineMapObject) {
                PolylineMapObject line = (PolylineMapObject) o;
                LineStyle style = line.getStyle();
                Path path = new Path();
                List<Point> points = line.getGeometry().getPoints();
                for (int i = 0; i < points.size(); i++) {
                    float x = (float) (width / 2.0 + (mx(points.get(i).getLongitude()) - cx) * world);
                    float y = (float) (height / 2.0 + (my(points.get(i).getLatitude()) - cy) * world);
                    if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                }
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getStrokeColor());
                paint.setStrokeWidth(style.getStrokeWidth() * density);
                if (style.getDashLength() > 0) {
                    paint.setPathEffect(new DashPathEffect(new float[] {style.getDashLength() * density,
                            Math.max(1f, style.getGapLength()) * density}, style.getDashOffset() * density));
                }
                canvas.drawPath(path, paint);
            } else if (o instanceof PlacemarkMapObject) {
                PlacemarkMapObject mark = (PlacemarkMapObject) o;
                float x = (float) (width / 2.0 + (mx(mark.geometry.getLongitude()) - cx) * world);
                float y = (float) (height / 2.0 + (my(mark.geometry.getLatitude()) - cy) * world);
                boolean drawn = drawIcon(canvas, mark.icon, mark.iconStyle, x, y);
                if (mark.compositeIcon != null) {
                    for (Object[] layer : mark.compositeIcon.layers.values()) {
                        drawn |= drawIcon(canvas, (ImageProvider) layer[0], (IconStyle) layer[1], x, y);
                    }
                }
                paint.reset();
                paint.setAntiAlias(true);
                if (!drawn) {
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(x, y, 6 * density, paint);
                }
                if (mark.text != null) {
                    paint.setColor(nightMode ? 0xFFFFFFFF : 0xFF161920);
                    paint.setTextSize(Math.max(10f, mark.textStyle.getSize() * 2) * density);
                    float dy = paint.getTextSize();
                    for (String row : mark.text.split("\n")) {
                        canvas.drawText(row, x + (12 + mark.textStyle.getOffset()) * density, y, paint);
                        y += dy;
                    }
                }
            }
        }
        canvas.restore();
    }

    private boolean drawIcon(Canvas canvas, ImageProvider image, IconStyle style, float x, float y) {
        Bitmap bitmap = image == null ? null : image.getImage();
        if (bitmap == null) return false;
        float scale = style != null && style.getScale() != null ? style.getScale() : 1f;
        PointF anchor = style != null && style.getAnchor() != null ? style.getAnchor() : new PointF(0.5f, 0.5f);
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        canvas.drawBitmap(bitmap, null, new RectF(x - w * anchor.x, y - h * anchor.y, x + w * (1 - anchor.x), y + h * (1 - anchor.y)), null);
        return true;
    }

    private static double log2(double v) { return Math.log(v) / Math.log(2); }
    private static double mx(double lon) { return (lon + 180) / 360; }
    private static double my(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
