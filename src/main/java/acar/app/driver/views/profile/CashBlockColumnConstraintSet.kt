/*
 * Callback run after each composition that snapshots the scope's container into a
 * RawConstraintSet. On the first run the snapshot becomes both the start and the end state. Later
 * runs, with both states non-null, send the snapshot on the channel instead.
 */
package acar.app.driver.views.profile

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * [CashBlockColumnConstraintSet]
 * Builds a constraint set from the scope's container. Once both start and end are set,
 * the new set is sent to the channel; otherwise it becomes the start and end set.*/
internal class CashBlockColumnConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val nameJson = scope.containerObject
        // The container is cloned so that a later reset or rebuild of the scope does not change a
        // set already stored or sent.
        val constraintSet = RawConstraintSet(nameJson.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so it can be called from this plain, non-suspending
            // callback.
            channel.trySend(constraintSet)
            return
        }
        start.value = constraintSet
        // end is set from start, so after the first run both states refer to the same set
        // instance.
        end.value = start.value
    }

}
