/*
 * Launches a CoroutineTask, suspends until the gate is idle, then launches RouteBuildCoroutine2
 * with the stopped result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun SampledCollector(
    scope: CoroutineScope,
    state: ValueState,
    collector: PointerHandler,
    flag: GatedFlowCollector,
    intervalMs: Long
) {
    scope.launch(block = CoroutineTask(state, intervalMs, collector, null, 9))

    // awaitIdle returns at once if either flag is already set.
    val stopped = flag.awaitIdle()

    scope.launch(block = RouteBuildCoroutine2(state, stopped, collector, null))
}
