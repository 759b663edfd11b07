/*
 * Declares a store that looks values up by string key and also exposes them as a map.
 */
package unnamed;

import java.util.Map;

public interface KeyValueStore
{
    StoredValue lookup(String key, Callback3 callback);
    boolean isValid(Object value);
    Map asMap();
    Object getValue(String key);
}
