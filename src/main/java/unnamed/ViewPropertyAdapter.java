/*
 * Android Property whose get and set behaviour is chosen by kind. Kinds 0 to 4 move view edges
 * from a PointF, kind 5 reads and writes alpha through ViewHelper.IMPL, and any other kind reads
 * and writes the clip bounds. Kinds 0 and 1 act on a PositionTracker and apply the edges only once
 * both corners have arrived.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/** Property implementation whose behaviour is selected by {@code kind}. */
public final class ViewPropertyAdapter extends Property {

    public final int kind;

    public ViewPropertyAdapter(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object object) {
        // Kinds 0 to 4 return null, so through this property they can only be written.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return null;
            case 5:
                return ViewHelper.IMPL.getAlpha((View) object);
            default:
                return ((View) object).getClipBounds();
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (kind) {
            case 0: {
                // Coordinates go through Math.round, so 10.5 becomes 11 and -10.5 becomes -10.
                PositionTracker tracker = (PositionTracker) object;
                PointF point = (PointF) value;
                tracker.left = Math.round(point.x);
                tracker.top = Math.round(point.y);
                // The two counters pair a top-left update with a bottom-right update in either
                // order. If the top-left comes first, it raises updateCount to 1 against an
                // expectedCount of 0. The bottom-right update then raises expectedCount to 1, the
                // counts match, all four edges are applied, and both counters reset.
                if (++tracker.updateCount == tracker.expectedCount) {
                    ViewHelper.setLeftTopRightBottom(tracker.view, tracker.left, tracker.top, tracker.right, tracker.bottom);
                    tracker.updateCount = tracker.expectedCount = 0;
                }
                return;
            } case 1: {
                PositionTracker tracker = (PositionTracker) object;
                PointF point = (PointF) value;
                tracker.right = Math.round(point.x);
                tracker.bottom = Math.round(point.y);
                if (++tracker.expectedCount == tracker.updateCount) {
                    ViewHelper.setLeftTopRightBottom(tracker.view, tracker.left, tracker.top, tracker.right, tracker.bottom);
                    tracker.updateCount = tracker.expectedCount = 0;
                }
                return;
            } case 2: {
                View view = (View) object;
                PointF point = (PointF) value;
                // Keeps the current left and top edges and moves only the bottom-right corner.
                ViewHelper.setLeftTopRightBottom(view, view.getLeft(), view.getTop(),
                        Math.round(point.x), Math.round(point.y));
                return;
            } case 3: {
                View view = (View) object;
                PointF point = (PointF) value;
                ViewHelper.setLeftTopRightBottom(view, Math.round(point.x), Math.round(point.y),
                        view.getRight(), view.getBottom());
                return;
            } case 4: {
                View view = (View) object;
                PointF point = (PointF) value;
                // Moves the top-left corner to the point while keeping the size: a view 100 wide
                // and 50 high placed at 10, 20 gets edges 10, 20, 110, 70.
                int left = Math.round(point.x);
                int top = Math.round(point.y);
                ViewHelper.setLeftTopRightBottom(view, left, top,
                        left + view.getWidth(), top + view.getHeight());
                return;
            } case 5: {
                View view = (View) object;
                float alpha = (Float) value;
                ViewHelper.IMPL.setAlpha(view, alpha);
                return;
            } default: {
                ((View) object).setClipBounds((Rect) value);
            }
        }
    }
}
