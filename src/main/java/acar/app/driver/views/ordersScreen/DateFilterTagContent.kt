/*
 * Builds the content of the date filter row, a today tag and a tomorrow tag, inside a
 * ConstraintLayout scope owned by the caller. Each call clears the scope, places the two tags side
 * by side and, once composition commits, snapshots the constraints. The first snapshot fills the
 * shared start and end states, and every later one goes to the channel.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class DateFilterTagContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startSet: MutableState<RawConstraintSet?>,
    private val endSet: MutableState<RawConstraintSet?>,
    private val isTodaySelected: MutableState<Boolean>,
    private val onTodayClick: () -> Unit,
    private val isTomorrowSelected: MutableState<Boolean>,
    private val onTomorrowClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The source only moves from Unknown to Content; any other value already set is left
        // alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.apply {
            // Clears refs and constraints from the previous pass so that createRefs starts over
            // and old links don't pile up.
            reset()
            val (today, tomorrow) = createRefs()

            DateFilterTagTagBlock(
                modifier = Modifier.constrainAs(ref = today) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    start.linkTo(parent.start)
                    // Today and tomorrow link to each other and to the parent edges, forming a
                    // horizontal chain with a 4 dp margin on each side of the gap between them.
                    // Each tag also asks for 45% of the width it is offered.
                    end.linkTo(tomorrow.start, margin = 4.dp)
                }
                    .fillMaxWidth(0.45f),
                isSelected = isTodaySelected,
                text = stringResource(R.string.today),
                onClick = onTodayClick
            )

            DateFilterTagTagBlock(
                modifier = Modifier.constrainAs(ref = tomorrow) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    // This link mirrors the one on today's end; dropping either side breaks the
                    // chain.
                    start.linkTo(today.end, margin = 4.dp)
                    end.linkTo(parent.end)
                }
                    .fillMaxWidth(0.45f),
                isSelected = isTomorrowSelected ,
                text = stringResource(R.string.tomorrow),
                onClick = onTomorrowClick
            )

            // Send the new constraint set to the layout once both sets are known, otherwise record it as the first one
            SideEffect {
                // Copies the scope's constraint object so that the next pass's reset() doesn't
                // alter a set that has already been stored or sent.
                val set = RawConstraintSet(containerObject.clone())
                if (startSet.value != null && endSet.value != null) {
                    channel.trySend(set)
                } else {
                    startSet.value = set
                    // Both states get the same set, so from the next pass on the null check passes
                    // and every set goes through trySend, which does not suspend.
                    endSet.value = startSet.value
                }
            }
        }
    }
}
