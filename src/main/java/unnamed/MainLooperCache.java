/*
 * Pairs the main thread's Looper with a RegistryOwner created with 16, both exposed through the
 * single INSTANCE built when the class loads.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperCache {
    public final Looper looper;
    public final unnamed.RegistryOwner cache;
    public static final MainLooperCache INSTANCE = new MainLooperCache(new unnamed.RegistryOwner(16), Looper.getMainLooper());

    public MainLooperCache(unnamed.RegistryOwner cache, Looper looper) {
        this.cache = cache;
        this.looper = looper;
    }
}
