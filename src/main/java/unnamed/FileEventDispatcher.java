/*
 * Watches a path for files moved into it and passes each event's path to every registered
 * listener.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileEventDispatcher extends FileObserver {

    public static final Object LOCK = new Object();
    public static final LinkedHashMap observers = new LinkedHashMap();

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FileEventDispatcher(String path) {
        super(path, FileObserver.MOVED_TO);
    }

    @Override
    public final void onEvent(int event, String path) {
        // The copy-on-write list iterates over a snapshot, so listeners added or removed during
        // dispatch do not disturb this loop.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((Consumer2) iterator.next()).accept(path);
        }
    }
}
