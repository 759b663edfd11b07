/*
 * Posted task for a TouchForwarder, with action choosing what it does. Action 0 asks the source
 * view's parent to stop intercepting touches. Any other action clears the pending callbacks, and
 * if the view is enabled, is not long-clickable and onForwardingStarted returns true, it blocks
 * parent interception, sends the view a cancel event and marks the forwarder as forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {

    public final int action;
    public final TouchForwarder holder;

    public LongPressRunnable(TouchForwarder forwarder, int action) {
        this.action = action;
        this.holder = forwarder;
    }

    @Override
    public final void run() {
        int kind = this.action;
        TouchForwarder forwarder = holder;
        switch (kind) {
            case 0:
                ViewParent parent = forwarder.source.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                // clearCallbacks runs before the checks, so it happens even when forwarding does
                // not start.
                forwarder.clearCallbacks();
                View view = forwarder.source;
                if (view.isEnabled() && !view.isLongClickable() && forwarder.onForwardingStarted()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Cancel the touch sequence the view is currently handling
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    // MotionEvent.obtain takes the event from a shared pool, so the event is
                    // recycled as soon as the view has handled it.
                    obtain.recycle();
                    forwarder.isForwarding = true;
                    return;
                }
                return;
        }
    }
}
