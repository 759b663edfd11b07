/*
 * Takes a snapshot of a ConstraintLayout scope's current constraints as a RawConstraintSet on each
 * call, storing it in the start and end states or sending it on a channel.
 */
package acar.app.driver.views.dialog

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<Any>
    ): () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(
            scope.containerObject.clone()
        )
        // The first call seeds both states; later calls send the new set through the channel
        if(start.value != null && end.value != null)
            // trySend never suspends. If the channel cannot take the set, this update is dropped.
            channel.trySend(set)
        else {
            start.value = set
            // end gets the same set as start, so both states begin equal.
            end.value = start.value
        }
    }
}
