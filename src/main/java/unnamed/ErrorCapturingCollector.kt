package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 drops repeated values and mode 1 captures downstream failures; ref is shared state in
 * both.
 */
class ErrorCapturingCollector private constructor(
    val mode: Int,
    val downstream: FlowCollector<Any?>,
    val ref: ValueRef
) : FlowCollector<Any?> {

    /** Forwards a value only when it differs from the last forwarded one. */
    constructor(runner: Runner, ref: ValueRef, downstream: FlowCollector<Any?>) : this(0, downstream, ref)

    /** Forwards every value and keeps any failure thrown downstream in [ref]. */
    constructor(downstream: FlowCollector<Any?>, ref: ValueRef) : this(1, downstream, ref)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val previous = ref.value
                // NO_VALUE means nothing was forwarded yet, so the first value always passes, null
                // included.
                if (previous === NO_VALUE || previous != value) {
                    ref.value = value
                    downstream.emit(value)
                }
            }
            else -> try {
                downstream.emit(value)
            } catch (e: Throwable) {
                // Recorded, then rethrown, so upstream still sees the failure.
                ref.value = e
                throw e
            }
        }
    }
}
