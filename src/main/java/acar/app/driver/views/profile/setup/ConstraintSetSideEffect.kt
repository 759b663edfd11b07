/*
 * After composition, copies the layout's current container into a RawConstraintSet. The copy
 * either seeds the start and end states or is sent on the channel.
 */
package acar.app.driver.views.profile.setup

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        // Cloning keeps the captured set apart from the scope's container, which the next
        // composition resets.
        val set = RawConstraintSet(scope.containerObject.clone())
        // On the first run both states are null, so the same set is stored in start and end. Later
        // runs send each new set, and trySend does not suspend when the channel cannot take it.
        if (start.value != null && end.value != null) {
            channel.trySend(element = set)
        } else {
            start.value = set
            end.value = start.value
        }
    }
}
