/*
 * Collects source in one of several ways chosen by tag, casting source to the type that tag
 * expects, so a mismatched pair fails with ClassCastException only when the flow is collected. Tag
 * 1 and any tag other than 0, 1 or 2 start a built block in a scope made from the caller's
 * continuation. Tag 2 runs source as a producer block.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [tag] задаёт способ сбора [source]:
 *  - 0 — через обёртку над коллектором;
 *  - 1 — в отдельной области корутин;
 *  - 2 — блок-производитель с безопасным коллектором;
 *  - прочие — объединение массива потоков в отдельной области корутин.
 */
class FlowBuilder(
    val tag: Int,
    val source: Any?,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (tag) {
            0 -> {
                (source as py1).b(a4(collector, 8))
            }
            1 -> {
                val block = c1(source as fy1, collector, null, 22)
                // Whatever iq2.q returns becomes the outcome of collect. If it returns the
                // suspension marker, collect resumes only when the continuation is resumed.
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val scope = by1(uCont.context, uCont, 0)
                    iq2.q(scope, true, scope, block)
                }
            }
            2 -> {
                val safeCollector = vj4(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // This runs in finally so the wrapper is released even when the producer block
                    // throws.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                val arrayFactory = t41(2, flows)
                val transform = tb(3, null)
                val combiner = cj0(flows, arrayFactory, transform, collector, null)
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val scope = by1(uCont.context, uCont, 0)
                    iq2.q(scope, true, scope, combiner)
                }
            }
        }
    }
}
