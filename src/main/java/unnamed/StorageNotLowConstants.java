/*
 * Holds the shared TAG, built once by CacheStatus.tag when the class loads.
 */
package unnamed;

public abstract class StorageNotLowConstants {
    public static final String TAG;

    static {
        TAG = CacheStatus.tag("StorageNotLowTracker");
    }
}
