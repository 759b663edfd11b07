/*
 * Builds the new-order button row: cancel and apply buttons plus a swipeable control whose
 * position drives two launched effects, one for settled states and one for live offset. The
 * constraint set is then captured in the same way as the arrow content, seeding start and end once
 * and sending later sets through the channel. The buttons are drawn through outerScope but use
 * refs created from scope, so both scopes must belong to the same layout. Colour states are shared
 * with the effects, which receive the same MutableState objects.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.channels.Channel

@OptIn(ExperimentalMaterialApi::class)
internal class ButtonsBlockStateNewOrderCancelApplyContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onCancelClicked: () -> Unit,
    private val onAcceptClicked: () -> Unit,
    private val context: Context,
    @StringRes private val cancelText: Int,
    private val dangerColorForCancel: MutableState<Boolean>,
    private val outerScope: ConstraintLayoutScope,

    @StringRes private val acceptText: Int,
    private val greenColorForAccept: MutableState<Boolean>

    ) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        // Force recomposition of SideEffect
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        with(scope) {
            reset()
            val (cancelRef, applyRef, swipingRef) = createRefs()
            btnCancel(
                text = cancelText,
                dangerColorForCancel = dangerColorForCancel,
                scope = outerScope,
                ref = cancelRef,
            )

            btnApply(
                text = acceptText,
                greenColorForAccept = greenColorForAccept,
                scope = outerScope,
                ref = applyRef,
            )

            // Converts 130dp to pixels at the current density; for example, at density 2.0 widthPx
            // is 260f.
            val widthPx = with(LocalDensity.current) { 130.dp.toPx() }
            // Maps pixel offsets to swipe states: with widthPx of 260, a drag to -260 settles on
            // -140, a drag to 260 settles on 140, and the centre is 0.
            val anchors = mapOf(-widthPx to -140, 0f to 0, widthPx to 140)
            // The initial state 0 matches the centre anchor, so the control starts unswiped.
            val swipeableState = rememberSwipeableState(0)
            val currentValue = swipeableState.currentValue
            // Keyed on currentValue, so the effect restarts only when the swipe settles on a
            // different anchor; the effect object is remembered per state and callbacks.
            LaunchedEffect(currentValue, block = remember(swipeableState, onCancelClicked, onAcceptClicked) { ButtonsBlockStateNewOrderSwipeCancelEffect(swipeableState = swipeableState,onCancelClicked = onCancelClicked, onAcceptClicked = onAcceptClicked) })
            val swipeOffset = swipeableState.offset.value
            // Keyed on the raw offset, so the effect is cancelled and relaunched on every offset
            // change while dragging.
            LaunchedEffect(swipeOffset, block = remember(swipeableState, context) { ButtonsBlockStateNewOrderSwipeOffsetEffect(swipeableState = swipeableState,context = context, dangerColorForCancel = dangerColorForCancel, greenColorForAccept = greenColorForAccept) })


            // Composed after the buttons, so the swipeable control draws above them at the default
            // z-order.
            btnSwiping(
                swipeableState = swipeableState,
                anchors = anchors,
                outerScope = outerScope,
                ref = swipingRef
            )


        }

        // The first constraint set seeds start and end; later ones are sent through the channel
        SideEffect(remember(scope, channel) {

            {
                // Snapshots the constraints built by this composition through a clone of the
                // container object.
                val set = RawConstraintSet(scope.containerObject.clone())
                if (start.value == null || end.value == null) {
                    start.value = set
                    end.value = start.value
                } else {
                    channel.trySend(
                        set
                    )
                }
            }
        })
    }



}
