/*
 * Runs the suspending invoker with its stored value, then cancels the scope through
 * RouteBuildCoroutine with PrimaryActionDone for caseId 0 or SecondaryActionDone otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionInvokerTask(
  private val invoker: suspend (Any?) -> Any?,
  private val value: Any?,
  private val scope: CoroutineScope,
  private val caseId: Int,
) {
  suspend fun run(): Any? {
    when (caseId) {
      0 -> {
        invoker(value)
        RouteBuildCoroutine.cancel(scope, PrimaryActionDone())
      }
      else -> {
        invoker(value)
        RouteBuildCoroutine.cancel(scope, SecondaryActionDone())
      }
    }
    return Unit
  }
}
