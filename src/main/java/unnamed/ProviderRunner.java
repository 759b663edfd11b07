/*
 * A Task2 whose run calls the q32 callback, which must be set before run is called.
 */
package unnamed;

public final class ProviderRunner extends Task2 {
    public q32 callback;

    @Override
    public final void run() {
        callback.invoke();
    }

    public ProviderRunner(IconBox holder) {
        super(holder);
    }
}
