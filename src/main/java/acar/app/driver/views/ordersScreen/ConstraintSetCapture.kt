/*
 * Takes a RawConstraintSet snapshot of a ConstraintLayout scope's container each time it is
 * invoked. The first snapshot fills both the start and end states; later ones go to the channel
 * for its consumer.
 */
package acar.app.driver.views.ordersScreen

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@SuppressLint("RestrictedApi")
internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val constraints = RawConstraintSet(scope.containerObject.clone())
        // Until both states hold a set, store it in both; afterwards pass new sets through the channel.
        when {
            start.value == null || end.value == null -> {
                start.value = constraints
                // After this assignment, both states refer to the same set object.
                end.value = start.value
            }

            start.value != null && end.value != null -> {
                // trySend never suspends. If the channel cannot accept the set, this snapshot is
                // dropped.
                channel.trySend(constraints)
            }
        }
    }
}
