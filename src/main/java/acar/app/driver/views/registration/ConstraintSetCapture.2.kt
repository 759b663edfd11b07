/*
 * Takes a copy of the constraint layout container as a RawConstraintSet each time it is invoked.
 * The first copy seeds the shared start and end states, and every later copy is handed to the
 * channel.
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
) : () -> Unit {

    override fun invoke() {
        // The container is cloned so that the stored set stays as it is when the scope is reset
        // and rebuilt on the next pass.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first set fills both start and end; later sets go to the channel.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            channel.trySend(constraintSet)
        }
    }
}
