/*
 * A CoroutineScope tied to a view that starts an attach-observing session through runScoped.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class ViewAttachScope(
    private val view: View,
    private val lifecycle: ViewLifecycle,
    private val parentScope: CoroutineScope
) : CoroutineScope {
    /**
     * Created once per scope and passed to every ExclusiveSessionTask, so all calls share the same
     * holder.
     */
    private val pendingJob = AtomicReference<Job?>(null)

    /**
     * Shares the parent's Job, so cancelling the parent also cancels work launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    /**
     * The Nothing return type means this call never returns normally and can end only by an
     * exception.
     */
    suspend fun observeAttached(listener: AttachListener): Nothing {
        val starter = SessionStarter(2, listener, this)
        val session = SessionWork(this, null, 6)
        runScoped(ExclusiveSessionTask(starter, pendingJob, session, null, 14))
    }
}
