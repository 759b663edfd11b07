/*
 * Snapshots the constraints a scope holds after a composition and routes them: the first snapshot
 * seeds both start and end, and later snapshots go to updateChannel for a consumer to apply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class OrdersScreenConstraintSetCapture(
    private val measureScope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val updateChannel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(measureScope.containerObject.clone())

        if (start.value != null && end.value != null) {
            // trySend does not suspend, so it can be called from this plain callback.
            updateChannel.trySend(rawConstraintSet)
        } else {
            start.value = rawConstraintSet
            end.value = start.value
        }

    }
}
