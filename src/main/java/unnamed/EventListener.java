/*
 * Listener with optional progress, event and priority hooks; only reset must be implemented.
 */
package unnamed;

public interface EventListener {

    default void onProgress(int type, long value) {}

    default void onEvent(ListenerEvent newState) {}

    void reset();

    default int getPriority() {
        return 0;
    }
}
