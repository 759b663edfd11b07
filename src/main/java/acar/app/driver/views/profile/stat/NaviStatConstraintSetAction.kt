/*
 * Captures the constraints built during each composition as a RawConstraintSet: the first capture
 * seeds both start and end, and every later one goes to the channel.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Stores the first constraint set of the layout and sends every later one to [channel].
 **/
internal class NaviStatConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())

        // Both states must be filled before anything is sent, so the very first set never reaches
        // the channel.
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            end.value = start.value
            return
        }

        channel.trySend(rawConstraintSet)
    }
}
