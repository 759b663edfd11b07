/*
 * Exposes a MapStorage as a read-only list of immutable key-value entries, read from its flat
 * table where each entry's key and value sit side by side.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableListBase {
    public final MapStorage map;

    public EntryListView(MapStorage map) {
        this.map = map;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return map.size;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, map.size);
        // Entry 3 reads table slots 6 and 7; a null in either slot throws NullPointerException.
        int offset = index * 2;
        MapStorage map = this.map;
        Object key = Objects.requireNonNull(map.table[offset]);
        return new AbstractMap.SimpleImmutableEntry<>(key, Objects.requireNonNull(map.table[offset + 1]));
    }
}
