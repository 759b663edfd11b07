/*
 * Starts a transition on a laid-out FrameLayout and keeps the per-thread and shared bookkeeping
 * that needs. When the caller passes null, the static set a is used as the default. Method a lists
 * the root in c and works on a clone. It calls v on each transition b() records for that root,
 * calls g on the clone, and then either attaches a zk5 listener or calls bh3.b().
 */
package unnamed;

import android.widget.FrameLayout;

import com.alrato.drive.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class al5 {

    public static final yt a;
    public static final ThreadLocal b;
    /**
     * Roots with a transition started; a root already listed here is skipped by a.
     */
    public static final ArrayList c;

    static {
        yt transitionSet = new yt();
        transitionSet.A = new ArrayList();
        transitionSet.W = false;
        transitionSet.X = 0;
        transitionSet.B = false;
        transitionSet.I(new dt1(2));
        transitionSet.I(new ed0());
        transitionSet.I(new dt1(1));
        a = transitionSet;
        b = new ThreadLocal();
        c = new ArrayList();
    }

    public static void a(FrameLayout viewGroup, qk5 transition) {
        ArrayList pendingRoots = c;
        // Roots that are already pending or not laid out yet are left alone.
        if (!pendingRoots.contains(viewGroup) && viewGroup.isLaidOut()) {
            pendingRoots.add(viewGroup);
            // Cloning keeps the shared default, or the caller's transition, unchanged by this run.
            qk5 transitionCopy = (transition == null ? a : transition).clone();
            // The per-thread map is keyed by root; a missing or empty list skips the loop.
            ArrayList runningTransitions = (ArrayList) b().get(viewGroup);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                int size = runningTransitions.size();
                int i = 0;
                while (i < size) {
                    Object obj = runningTransitions.get(i);
                    i++;
                    ((qk5) obj).v(viewGroup);
                }
            }
            transitionCopy.g(viewGroup, true);
            // The listener gets the clone and the root only when no current-scene tag is set. It
            // is registered for both attach-state and pre-draw events.
            if (viewGroup.getTag(R.id_2.transition_current_scene) == null) {
                viewGroup.setTag(R.id_2.transition_current_scene, null);
                zk5 viewListener = new zk5();
                viewListener.a = transitionCopy;
                viewListener.b = viewGroup;
                viewGroup.addOnAttachStateChangeListener(viewListener);
                viewGroup.getViewTreeObserver().addOnPreDrawListener(viewListener);
                return;
            }
            bh3.b();
        }
    }

    // One map per thread, held weakly and created again once it has been cleared.
    public static rp b() {
        ThreadLocal threadLocal = al5.b;
        Reference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            rp transitions = (rp) weakReference.get();
            if (transitions != null) {
                return transitions;
            }
        }
        // Also reached on a thread's first call, before any map exists.
        rp transitions = new rp(0);
        threadLocal.set(new WeakReference<>(transitions));
        return transitions;
    }
}
