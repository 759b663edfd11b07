/*
 * Captures a copy of the layout scope's current constraint set when invoked. The first capture,
 * made while either state is still null, fills both start and end with the same copy. Every later
 * capture is offered to the channel instead of changing the states.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    private val end: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val layoutSet = scope.containerObject
        // The copy is cloned, so later edits to the scope's container do not change a set that has
        // already been captured.
        val copy = androidx.constraintlayout.compose.RawConstraintSet(layoutSet.clone())
        if (start.value == null || end.value == null) {
            start.value = copy
            // End gets the same instance as start, so both begin from one identical set.
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the value right now, this copy
            // is dropped.
            channel.trySend(copy)
        }
    }
}
