/*
 * Represents a ListenableFuture that is already complete with a fixed result. Listeners are handed
 * straight to their executor, get returns the stored value without waiting, and cancellation is
 * refused.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ImmediateSuccessFuture implements ListenableFuture {
    /**
     * Shared instance whose result is null.
     */
    public static final ImmediateSuccessFuture NULL_FUTURE = new ImmediateSuccessFuture(null);
    public static final Logger logger = Logger.getLogger(ImmediateSuccessFuture.class.getName());
    public final Object result;

    public ImmediateSuccessFuture(Object obj) {
        this.result = obj;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // A RuntimeException from the executor is logged at SEVERE and not rethrown, so
        // addListener returns normally either way.
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            Logger logger2 = logger;
            Level level = Level.SEVERE;
            String valueOf = String.valueOf(runnable);
            String executorText = String.valueOf(executor);
            int length = valueOf.length();
            // 57 is the combined length of the two literals, 42 plus 15, so only the runnable and
            // executor text lengths are added.
            StringBuilder sb = new StringBuilder(length + 57 + executorText.length());
            sb.append("RuntimeException while executing runnable ");
            sb.append(valueOf);
            sb.append(" with executor ");
            sb.append(executorText);
            logger2.log(level, sb.toString(), (Throwable) e);
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        return false;
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) {
        // The timeout is ignored, but a null timeUnit still throws NullPointerException here.
        timeUnit.getClass();
        return this.result;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final String toString() {
        String base = super.toString();
        String resultText = String.valueOf(this.result);
        // 27 is the length of the literals appended around the result, 25 plus 2.
        int capacity = vt3.i(27, base);
        return new StringBuilder(resultText.length() + capacity).append(base).append("[status=SUCCESS, result=[").append(resultText).append("]]").toString();
    }

    @Override
    public final Object get() {
        return this.result;
    }
}
