/*
 * Runs one timed load from owner.store and passes the result to the callback. Mode 0 loads a flag
 * while the owner is marked busy; any other mode loads a state and applies it to the owner first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class TimedStateCollector(
    private val mode: Int,
    private val owner: TimedStateOwner,
    private val timeoutMillis: Long,
    private val callback: DrawHandler
) {
    suspend fun run(scope: CoroutineScope) {
        if (mode == 0) {
            owner.setBusy(true)
            try {
                val result = owner.store.loadFlag(timeoutMillis)
                callback.onResult(result)
            } finally {
                owner.setBusy(false)
            }
        } else {
            val result = owner.store.loadState(timeoutMillis)
            owner.applyState(result)
            callback.onResult(result)
        }
    }
}
