/*
 * Chooses how to run an action on castedSpan by color: 0 runs a TaskRunner through
 * CoroutineBuilder.runScoped, 1 runs a LogSink through Flows.runWithScope, and any other value
 * builds helpers around widthInDp and runs them as one CombinedTask.
 */
package unnamed

private suspend fun runAction(color: Int, castedSpan: PointerEvent, widthInDp: Callback2) {
    when (color) {
        0 -> {
            CoroutineBuilder.runScoped(TaskRunner(castedSpan, widthInDp, null, 6))
        }
        1 -> {
            Flows.runWithScope(castedSpan, LogSink(widthInDp, null, 2))
        }
        else -> {
            val discarded: StateCallback = StateCallback(widthInDp, 0)
            val discarded1: WorkerRunner = WorkerRunner(widthInDp, 0)
            val discarded2: WorkerRunner = WorkerRunner(widthInDp, 1)
            val discarded3: Mapper = Mapper(12, widthInDp)
            // Adapter and Binder2 take widthInDp only through the helper passed to them, so those
            // helpers must be built first.
            val girl: Adapter = Adapter(5, discarded)
            val discarded4: Binder2 = Binder2(15, discarded1)
            val wet: Dispatch = Dispatch(20)
            val listOf: Float = Defaults2.defaultValue
            val discarded5: Collector = Collector()
            Flows.runWithScope(castedSpan, CombinedTask(wet, discarded5, null, girl, discarded3, discarded2, discarded4, null))
        }
    }
}
