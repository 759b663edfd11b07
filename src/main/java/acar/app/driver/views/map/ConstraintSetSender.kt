/*
 * Does the same constraint-set snapshot as the side effect in BottomMapConstraintContent, but as a
 * plain function object that holds the scope, the start and end states and the channel.
 */
package acar.app.driver.views.map

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    // The first call seeds start/end; later calls send the new set to the channel
    override fun invoke() {
        // Cloning keeps each stored or sent set separate from the scope's container.
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
        } else {
            channel.trySend(set)
        }
    }
}
