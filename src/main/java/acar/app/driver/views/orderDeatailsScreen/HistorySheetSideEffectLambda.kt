/*
 * Runs as a side effect that wraps the scope's container object in a RawConstraintSet. If start or
 * end is still null, both receive this set. Otherwise the set is offered to the channel with
 * trySend, which never suspends.
 */
package acar.app.driver.views.orderDeatailsScreen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class HistorySheetSideEffectLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        with(scope) {
            val set = RawConstraintSet(containerObject.clone())
            if (start.value === null || end.value === null) {
                start.value = set
                end.value = start.value
            } else channel.trySend(set)
        }
    }
}
