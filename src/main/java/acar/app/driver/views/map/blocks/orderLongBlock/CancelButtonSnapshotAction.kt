/*
 * Converts the cancel button scope's container object into a RawConstraintSet after composition,
 * then stores it in start and end or hands it to the channel.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class CancelButtonSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val set = scope.containerObject.clone().let {
            RawConstraintSet(it)
        }
        // Once both states are set, trySend posts the new set without suspending; its result is
        // ignored.
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            // The first call fills start and end with one set, so later calls take the channel
            // branch.
            start.value = set
            end.value = start.value
        }
    }
}
