/*
 * Holds a fixed enabled flag, an atomic reference for a listener that starts null, and a progress
 * Value that starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState {
    public final boolean enabled;
    public final AtomicReference listenerRef;
    public final Value progress;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
        this.listenerRef = new AtomicReference(null);
        this.progress = new Value(0.0F);
    }
}
