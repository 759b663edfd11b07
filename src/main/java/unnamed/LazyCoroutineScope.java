/*
 * Builds a context lazily from the wrapped context, caches it, and lets callers invalidate it
 * before or after it exists. N double-checks cachedContext under lock. invalidate, reached through
 * b and c, marks an unbuilt scope with the UNINITIALIZED sentinel, so the first N yields a job
 * already given m22 through s. Once a context is built, invalidate hands it to uq2.e instead.
 */
package unnamed;

public final class LazyCoroutineScope implements bu0, me4 {
    public static final ec0 UNINITIALIZED = new ec0(0);
    public volatile st0 cachedContext;
    public final st0 context;
    public final LazyCoroutineScope lock;

    public LazyCoroutineScope(st0 flowContext) {
        this.context = flowContext;
        this.lock = this;
    }

    @Override
    public final st0 N() {
        st0 flowContext = this.cachedContext;
        // The sentinel also forces the locked path, so an invalidation before first use becomes a
        // job built already failed.
        if (flowContext == null || flowContext == UNINITIALIZED) {
            hn0 dispatcher = (hn0) this.context.X(hn0.b);
            st0 overlay;
            // The overlay is made outside the lock and dropped unused if another thread has
            // already stored a real context.
            if (dispatcher != null) {
                overlay = new ne4(dispatcher, this);
            } else {
                overlay = zn1.a;
            }
            synchronized (this.lock) {
                flowContext = this.cachedContext;
                if (flowContext == null) {
                    st0 flowContext2 = this.context;
                    rl2 parentJob = (rl2) flowContext2.X(w94.i);
                    flowContext = flowContext2.U(new tl2(parentJob)).U(zn1.a).U(overlay);
                } else if (flowContext == UNINITIALIZED) {
                    // Cancelled before first use: hand out an already cancelled job
                    st0 flowContext3 = this.context;
                    rl2 parentJob = (rl2) flowContext3.X(w94.i);
                    zl2 cancelledJob = new tl2(parentJob);
                    cancelledJob.s(new m22(0));
                    flowContext = flowContext3.U(cancelledJob).U(zn1.a).U(overlay);
                }
                // Runs on every locked path; when another thread built the context first, this
                // writes back the same value.
                this.cachedContext = flowContext;
            }
        }
        flowContext.getClass();
        return flowContext;
    }

    public final void invalidate() {
        synchronized (this.lock) {
            st0 flowContext = this.cachedContext;
            if (flowContext == null) {
                this.cachedContext = UNINITIALIZED;
            } else {
                uq2.e(flowContext, new m22(0));
            }
        }
    }

    @Override
    public final void b() {
        invalidate();
    }

    @Override
    public final void c() {
        invalidate();
    }

    @Override
    public final void e() {
    }
}
