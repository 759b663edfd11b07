/*
 * Runs a stored suspend block against a ScopedState built from a ValueState and the caller's
 * coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunner<T>(
  private val variant: Int,
  private val block: suspend ScopedState.() -> T,
  private val state: ValueState<T>
) {
  suspend fun run(scope: CoroutineScope) {
    val scopedState = ScopedState(state = state, coroutineContext = scope.coroutineContext)
    block(scopedState)
  }
}
