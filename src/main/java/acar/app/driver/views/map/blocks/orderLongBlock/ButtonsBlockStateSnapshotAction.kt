/*
 * Turns the layout scope's container object into a RawConstraintSet each time it runs, and routes
 * it by whether the start and end states are already filled.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ButtonsBlockStateSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val set = scope.containerObject.clone().let {
            RawConstraintSet(it)
        }
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            // Both states end up holding the same set, so every later call takes the channel
            // branch.
            start.value = set
            end.value = start.value
        }
    }
}
