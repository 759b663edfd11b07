/*
 * Declares a job contract: state queries, start, cancellation with a CancellationException,
 * joining through a continuation argument, attaching children and registering completion handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineElement {
    dh1 onCompletion(s32 handler);

    void cancel(CancellationException cause);

    Object join(ms0 continuation);

    ve0 attachChild(zl2 child);

    dh1 invokeOnCompletion(boolean cancellingOnly, boolean immediately, z0 handler);

    boolean isActive();

    boolean isCancelled();

    CancellationException getCancellationException();

    boolean start();
}
