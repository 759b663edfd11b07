/*
 * Composes the cancel order label inside a constraint layout scope and snapshots the scope after
 * each composition through CancelButtonSnapshotAction. Writing contentTracker lets the measure
 * policy that reads it remeasure when this content recomposes. Start, end and channel are shared
 * with the action: the first snapshot seeds both states, and later ones go to the channel.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class CancelButtonContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already set elsewhere wins.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content
        // Resetting before createRef keeps this pass's ref and constraints separate from the
        // previous composition.
        scope.reset()
        val refs = scope.createRef()
        Text(
            stringResource(R.string.cancel_order),
            with(scope) {
                Modifier.constrainAs(refs, FillParentConstraintsAlt)
            },
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            style = Type.bodyDefault.copy(color = MaterialTheme.getDriverColors().white)
        )

        // Remembered with scope and channel as keys, so one action instance is reused until either
        // changes; start and end are not keys.
        val updateStart = remember(scope, channel) {
            CancelButtonSnapshotAction(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }

        // Runs after every successful composition, capturing the constraints declared above.
        SideEffect(updateStart)
    }
}
