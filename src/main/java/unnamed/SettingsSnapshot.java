/*
 * Holds a fixed snapshot of settings: a size range, a map of entries and the Consumer2 it came
 * from, returned unchanged by the SnapshotSource getters.
 */
package unnamed;

import java.util.Map;

public final class SettingsSnapshot implements SnapshotSource
{
    public final int maxSize;
    public final int minSize;
    public final Map entries;
    public final Consumer2 source;

    /**
     * Takes minSize before maxSize, the reverse of the field order, so callers must pass them in
     * this order.
     */
    public SettingsSnapshot(final int minSize, final int maxSize, final Map entries, final Consumer2 source) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.entries = entries;
        this.source = source;
    }

    @Override
    public int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public int getMinSize() {
        return this.minSize;
    }

    @Override
    public Map getEntries() {
        return this.entries;
    }

    /**
     * Does nothing; the held values stay exactly as given to the constructor.
     */
    @Override
    public void reset() {
    }

    @Override
    public Consumer2 getSource() {
        return this.source;
    }
}
