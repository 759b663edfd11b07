/*
 * Clones the scope's container into a RawConstraintSet as a plain function object. It then routes
 * the set to the holders or to the channel, the same way the item block's SideEffect does.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class WelcomeRuTaxiSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // Sending needs both holders to be non-null. If either is null, the set replaces start and
        // end together.
        if (start.value != null && end.value != null)
            channel.trySend(set)
        else {
            start.value = set
            end.value = start.value
        }
    }
}
