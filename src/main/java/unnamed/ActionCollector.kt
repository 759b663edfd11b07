package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Any action other than 0 needs function to be an ActionSourceImpl, or the cast throws
 * ClassCastException.
 */
suspend fun ActionCollector(action: Int, function: ActionSource, function2: ActionReceiver, doWithStateRunnable: CoroutineScope) {
    // action selects how the source is collected; both handlers get the scope and the receiver
    when (action) {
        0 -> {
            ActionSources.collect(function, ActionHandler(doWithStateRunnable, function2, null))
        }
        else -> {
            (function as ActionSourceImpl).collectActions(SourceActionHandler(doWithStateRunnable, function2, null))
        }
    }
}
