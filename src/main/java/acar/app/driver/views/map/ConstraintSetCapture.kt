/*
 * Clones the scope's current constraints into a RawConstraintSet each time it is run as a
 * post-composition step. The first capture seeds both start and end with the same set, and later
 * captures go into the channel instead.
 */
package acar.app.driver.views.map

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet =
            RawConstraintSet(
                scope.containerObject.clone(),
            )
        // If only one of the two states is set, the else branch overwrites both.
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so it can be called from this plain, non-suspending
            // function.
            channel.trySend(newConstraintSet)
        } else {
            start.value = newConstraintSet
            end.value = start.value
        }
    }
}
