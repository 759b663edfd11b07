/*
 * Takes a snapshot of the scope's constraints each time it is invoked. It seeds the start and end
 * states with the first snapshot and, once both exist, sends later snapshots to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * A lambda class for creating an onCommit function for use in composition which will submit
 * a constraint set from a [ConstraintLayoutScope] to the given [channel] once [start] and [end]
 * are set, and otherwise uses it to initialize them.
 */
internal class ConstraintSetSubmitter(
    private val scope: ConstraintLayoutScope,
    private val start : MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        // The container object is cloned so that later changes to the scope do not alter a
        // snapshot already handed out.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot take the set, it is not sent.
            channel.trySend(constraintSet)
        } else {
            start.value = constraintSet
            // After the first call, both states hold the same snapshot.
            end.value = start.value
        }
    }
}
