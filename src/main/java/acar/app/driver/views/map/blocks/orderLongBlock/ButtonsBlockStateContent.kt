/*
 * Composes the action button's label inside a constraint layout scope and, after each composition,
 * snapshots the scope through ButtonsBlockStateSnapshotAction. Writing contentTracker makes the
 * measure policy that reads it measure again whenever this content recomposes. The label comes
 * from the order status and is emptied while the animation flag is on. The start, end and channel
 * objects are shared with the snapshot action. That action seeds the two states on its first run
 * and sends every later snapshot to the channel.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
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

internal class ButtonsBlockStateContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isShowCancelButton: Boolean,
    private val orderStatusState: OrderStatusState,
    private val isEnabledActionButtonAnimationDelegate: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Claims content as the composition source only when nothing has set it yet; any value
        // other than Unknown is left untouched.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content
        // reset runs before createRef and constrainAs, so the ref and constraints below belong to
        // this pass.
        scope.reset()
        val refs = scope.createRef()
        val btnStartText = if (isEnabledActionButtonAnimationDelegate.value) {
            ""
        } else {
            // Without a cancel button the label is flattened to one line, e.g. "Arrived\nat
            // client" becomes "Arrived at client"; with one, line breaks are kept.
            if (isShowCancelButton) stringResource(orderStatusState.buttonStatus())
            else stringResource(orderStatusState.buttonStatus()).replace("\n"," ")
        }
        Text(
            btnStartText,
            with(scope) {
                Modifier.constrainAs(refs, FillParentConstraints)
            },
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            style = Type.bodyDefault.copy(color = MaterialTheme.getDriverColors().white)
        )

        // Keyed on scope and channel only, so the same action instance survives recompositions and
        // is rebuilt only when either key changes.
        val updateStart = remember(scope, channel) {
            ButtonsBlockStateSnapshotAction(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }

        // SideEffect runs the action after each successful composition, so the snapshot sees the
        // constraints just declared.
        SideEffect(updateStart)
    }
}
