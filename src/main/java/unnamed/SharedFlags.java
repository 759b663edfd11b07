/*
 * Two process-wide flags, both false at start, kept in static AtomicBooleans so an update made on
 * one thread is seen by others.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean stopped = new AtomicBoolean(false);
}
