/*
 * Takes a snapshot of a ConstraintLayoutScope's current constraints as a RawConstraintSet on each
 * call and routes it: the first snapshot becomes both start and end, and later ones are queued in
 * channel for whatever reads from it.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * The function to send the next content state into the channel.
 *
 * @param scope the content scope
 * @param start state holding the start constraint set
 * @param end state holding the end constraint set
 * @param channel channel receiving the later composed RawConstraintSet instances
 */
internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Cloning containerObject means later changes the scope makes to its own container do not
        // reach the set built here.
        val newSet = RawConstraintSet(scope.containerObject.clone())
        // the first change sets start and end to the same set, later ones go into the channel
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so invoke can run from ordinary, non-suspending code.
            channel.trySend(newSet)
        } else {
            start.value = newSet
            // end is read from start after that assignment, so both states hold the same instance.
            end.value = start.value
        }
    }
}
