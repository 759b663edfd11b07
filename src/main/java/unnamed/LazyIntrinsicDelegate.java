/*
 * Implements yw5 by forwarding each of its four methods, with the same arguments, to a delegate
 * held behind eq2.w and fetched through getValue on every call.
 */
package unnamed;

public final class LazyIntrinsicDelegate implements yw5 {
    public final jv3 lazyDelegate;

    public LazyIntrinsicDelegate(yw5 delegate) {
        this.lazyDelegate = eq2.w(delegate);
    }

    @Override
    public final int a(m71 factory) {
        return ((yw5) this.lazyDelegate.getValue()).a(factory);
    }

    @Override
    public final int b(m71 factory, ss2 key) {
        return ((yw5) this.lazyDelegate.getValue()).b(factory, key);
    }

    @Override
    public final int c(m71 factory) {
        return ((yw5) this.lazyDelegate.getValue()).c(factory);
    }

    @Override
    public final int d(m71 factory, ss2 key) {
        return ((yw5) this.lazyDelegate.getValue()).d(factory, key);
    }
}
