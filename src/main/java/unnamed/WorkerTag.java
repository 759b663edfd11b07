/*
 * Holds a log tag computed once by passing "WorkerFactory" to CacheStatus.prefixedTag.
 */
package unnamed;

public abstract class WorkerTag {
    public static final String WORKER_TAG = CacheStatus.prefixedTag("WorkerFactory");
}
