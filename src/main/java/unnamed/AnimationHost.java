/*
 * Holds the state of one animation driver: its owner, a frame clock starting at zero, a listener
 * list, a running flag, the current frame callback and a scale that starts at 1. Both handlers
 * receive this same host when built.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationHost {
    public final ArrayList listeners = new ArrayList();
    public static final ThreadLocal CURRENT_THREAD = new ThreadLocal();
    public final FrameClock clock = new FrameClock(0);
    public final HostTask startHandler = new HostTask(3, this);
    public final HostAction frameHandler = new HostAction(3, this);
    public boolean running = false;
    public final AnimationOwner owner;
    public FrameCallback callback;
    public float scale = 1.0f;

    public AnimationHost(AnimationOwner owner) {
        this.owner = owner;
    }
}
