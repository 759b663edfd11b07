/*
 * Captures the layout's current constraints as a RawConstraintSet. The first capture seeds both
 * the start and end state, and later captures are sent through the channel.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val constraintSet =
            RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            // Until either is replaced, start and end hold the same snapshot.
            end.value = start.value
        } else {
            // trySend does not suspend, so if the channel cannot take the snapshot right away, it
            // is not delivered.
            channel.trySend(constraintSet)
        }
    }
}
