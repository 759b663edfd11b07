/*
 * Composes the content of a constraint layout that holds a cancel button, an accept button and a
 * swipe control. On each run it signals the measure policy through the shared tracker, resets the
 * scope and creates three references. The swipe state snaps between pixel anchors. Two remembered
 * effects relaunch whenever the settled value or the drag offset changes, and they use the click
 * callbacks and colour states. If the scope's helpers changed during this composition, the change
 * callback runs after the composition is applied.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@OptIn(ExperimentalMaterialApi::class)
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onCancelClicked: () -> Unit,
    private val onAcceptClicked: () -> Unit,
    private val context: Context,
    @StringRes private val cancelText: Int,
    private val dangerColorForCancel: MutableState<Boolean>,
    private val thisScope: ConstraintLayoutScope,
    @StringRes private val acceptText: Int,
    private val greenColorForAccept: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker invalidates the measure pass that reads it, so the children are
        // measured again after each recomposition.
        contentTracker.value = Unit
        // The hash is captured before the reset so the end of this method can tell whether the
        // helpers were redefined.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        // The references are destructured in order: the first goes to cancel, the second to accept
        // and the third to the swipe control.
        val (refCancel, refAccept, refSwipe) = scope.createRefs()

        btnCancel(cancelText, dangerColorForCancel, thisScope, refCancel)
        btnApply(acceptText, greenColorForAccept, thisScope, refAccept)

        val startSwitchOffsetPx: Float = with(LocalDensity.current) { 130.dp.toPx() }

        // Pixel offsets map to swipe values. With density 2, the 130 dp becomes 260 px, which
        // gives anchors at -260, 0 and 260 for the values -140, 0 and 140.
        val anchors: Map<Float, Int> = mapOf(
            (0f - startSwitchOffsetPx) to -140,
            0f to 0,
            startSwitchOffsetPx to 140
        )

        val swipeableState: SwipeableState<Int> = rememberSwipeableState(initialValue = 0)

        // The effect is rebuilt only when the swipe state or either callback changes; it restarts
        // whenever the settled swipe value changes.
        LaunchedEffect(
            swipeableState.currentValue,
            block = remember(swipeableState, onCancelClicked, onAcceptClicked) {
                ButtonsBlockStateNewOrderSwipeCancelEffect(swipeableState, onCancelClicked, onAcceptClicked)
            }
        )
        // This effect is keyed on the live offset, so it restarts on every offset change while the
        // control is dragged.
        LaunchedEffect(
            swipeableState.offset.value,
            block = remember(swipeableState, context) {
                ButtonsBlockStateNewOrderSwipeOffsetEffect(swipeableState, context, dangerColorForCancel, greenColorForAccept)
            }
        )
        btnSwiping(swipeableState, anchors, thisScope, refSwipe)
        // The callback runs in a side effect, after composition is applied, and only when the
        // helper definitions differ from those captured before the reset.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
