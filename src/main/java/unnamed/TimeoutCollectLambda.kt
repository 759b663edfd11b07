/*
 * Starts a collecting task, waits for the gated flow to report idleness, and picks which signal to
 * emit from whether the task is still running. Each return path clears session.pendingSignal.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimeoutCollectLambda(
    private val flow: GatedFlowCollector,
    private val timeoutMillis: Long,
    private val collector: Scope,
    private val session: Session,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val collectJob = scope.launch(block = CoroutineTask(session, timeoutMillis, collector, null, 0))
        val idle = flow.awaitIdle()
        // When the task has already finished, the pending signal is wrapped as a timeout if idle,
        // otherwise as a completion.
        if (!collectJob.isActive) {
            session.pendingSignal?.let {
                val signal: Signal = if (idle) TimeoutSignal(it) else CompletionSignal(it)
                collector.emit(signal)
            }
            session.pendingSignal = null
            return
        }
        // Joining after cancel ensures the task has stopped before anything is emitted.
        collectJob.cancel()
        collectJob.join()
        if (!idle) {
            session.pendingSignal = null
            return
        }
        val timeout = Timeout(timeoutMillis)
        collector.emit(timeout)
        collector.emit(TimeoutSignal(timeout))
        session.pendingSignal = null
    }
}
