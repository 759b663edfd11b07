/*
 * Packs several flow-collecting behaviours into one FlowCollector class, and kind selects which
 * branch emit runs. The three untyped fields mean something different for each kind, so each
 * branch casts them to the types it needs. A constructor whose arguments do not match its kind
 * fails only at emit time, with a ClassCastException. The two-argument constructor fixes kind 4
 * and wraps the downstream collector in an EmitBlock, the three-argument one fixes kind 3, and the
 * four-argument one accepts any kind.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ToggleFlowCollector : FlowCollector<Any?> {

    // kind selects the behaviour: 0 compares two values while the toggle is on, 1 drops values
    // until the predicate fails, 2 runs a query per emitted set, 3 reports progress and any
    // other value emits downstream in the captured context
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A false value stores false without calling the comparison function. A true value
                // stores the Boolean result of that function applied to the source's current read
                // and the target's value.
                val state = collectorState as ComparisonState
                (scope as FlagState).value = if (value as Boolean) {
                    ((stateFlow as ValueState).value as (Any?, Any?) -> Any?)
                        .invoke(state.source.read(), state.target.value) as Boolean
                } else {
                    false
                }
            }
            1 -> {
                // Once the holder is true, every later value passes downstream without the
                // predicate being checked again.
                if ((scope as BooleanHolder).value) {
                    (collectorState as FlowCollector<Any?>).emit(value)
                    return
                }
                val keepDropping = (stateFlow as suspend (Any?) -> Any?).invoke(value) as Boolean
                // The first value for which the predicate returns false opens the gate and is
                // itself emitted. For a predicate x < 3 and the inputs 1, 2, 3, 1, the output is
                // 3, 1.
                if (!keepDropping) {
                    (scope as BooleanHolder).value = true
                    (collectorState as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val downstream = scope as FlowCollector<Any?>
                // The emitted value is ignored, and each emission triggers a new query with the
                // same fixed flags.
                val result = StoreQueries.query(collectorState as QueryTarget, true, false, stateFlow as QueryMapper)
                downstream.emit(result)
            }
            3 -> {
                val progress = value as ProgressState
                // With a one-element list nothing happens. With two or more elements the flag is
                // set and the current progress is forwarded.
                if (((stateFlow as ValueState).value as List<*>).size > 1) {
                    (scope as ValueState).value = true
                    (collectorState as ProgressReceiver).update(progress.current)
                }
            }
            else -> {
                ContextSwitch.runInContext(scope as CoroutineContext, value, collectorState, stateFlow as EmitBlock)
            }
        }
    }

    public constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : super() {
        this.kind = 4
        this.scope = emitContext
        // The context is counted once, at construction, and that count is reused for every emit.
        this.collectorState = ThreadContextCounter.count(emitContext)
        this.stateFlow = EmitBlock(downstream, null, 17)
    }

    public constructor(scope: Any?, collectorState: Any?, stateFlow: Any?, kind: Int) : super() {
        this.kind = kind
        this.scope = scope
        this.collectorState = collectorState
        this.stateFlow = stateFlow
    }

    public constructor(stateFlow: ValueState, scope: ValueState, collectorState: ProgressReceiver) : super() {
        this.kind = 3
        this.stateFlow = stateFlow
        this.scope = scope
        this.collectorState = collectorState
    }

    /**
     * Fixed for the collector's lifetime and chooses the branch in emit.
     */
    val kind: Int
    val stateFlow: Any?
    val scope: Any?
    val collectorState: Any?

}
