/*
 * Snapshots the layout scope's constraints on each call; the first snapshot seeds both the start
 * and end state, and later ones are offered to a channel.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {

    override fun invoke() {
        // The container is cloned so that the stored set stays as it is when the scope is reset
        // and rebuilt on the next pass.
        val set = RawConstraintSet(
            scope.containerObject.clone()
        )

        // The first set becomes both start and end; later ones go to the channel
        if (start.value != null && end.value != null) {
            // trySend never suspends, so if the channel cannot take the set right now, this
            // snapshot is not delivered.
            channel.trySend(element = set)
        } else {
            start.value = set
            end.value = start.value
        }
    }
}
