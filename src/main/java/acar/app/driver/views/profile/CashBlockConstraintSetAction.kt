/*
 * Builds a remembered action, keyed on scope and channel, that copies the scope's current
 * constraints into a RawConstraintSet. The first copy fills start and end. Later copies are sent
 * on channel without suspending.
 */
package acar.app.driver.views.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@Composable
private fun CashBlockConstraintSetAction(
    scope: ConstraintLayoutScope,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>,
): () -> Unit = remember(scope, channel) {
    {
        with(scope) {
            // The clone keeps this set unchanged when containerObject is rebuilt after the action
            // runs.
            val set = RawConstraintSet(containerObject.clone())
            if (start.value == null || end.value == null) {
                start.value = set
                end.value = start.value
            } else {
                channel.trySend(set)
            }
        }
    }
}
