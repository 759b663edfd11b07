/*
 * Shared do-nothing handle: a ignores the call, b returns false for any cause, getParent returns
 * null and toString returns a fixed label.
 */
package unnamed;

public final class NoOpDisposableHandle implements dh1, ve0 {
    public static final NoOpDisposableHandle INSTANCE = new NoOpDisposableHandle();

    @Override
    public final void a() {}

    @Override
    public final boolean b(Throwable cause) {
        return false;
    }

    @Override
    public final CoroutineJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
