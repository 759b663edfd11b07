/*
 * A repository whose entries map iterates in insertion order, since it is a LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedRegistry extends BaseRepository {
    public final LinkedHashMap entries = new LinkedHashMap();
}
