/*
 * Builds the short order-details screen inside a ConstraintLayout scope and reports its
 * constraints so the layout can animate between them. On each composition pass it resets the scope
 * and creates four references. It then places a chain of blocks: the top block, the date-time row,
 * the first block and the action buttons. Each block is anchored to the reference of the block
 * before it. After composition commits, a SideEffect wraps the scope's container object in a
 * RawConstraintSet and either seeds the start and end states or passes the set on through the
 * channel.
 */
package acar.app.driver.views.orderDeatailsScreen

import acar.app.driver.views.map.blocks.common.TopBlock
import acar.app.driver.views.map.blocks.orderLongBlock.DateTimeRef
import acar.app.driver.views.map.blocks.orderLongBlock.FirstBlock
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class OrderDetailsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val order: OrderLong,
    private val viewModel: OrderDetailsViewModel,
    private val sheetState: BottomSheetState,
    private val onSuccess: (orderId: Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content, so a source that is already recorded
        // stays as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Resetting before createRefs() makes the references below start over on each
            // recomposition, instead of adding to those from the previous pass.
            reset()
            val (topRef, pickupRef, composeFirstBlockRef, buttonRef) = createRefs()
            TopBlock(topRef = topRef)
            DateTimeRef(topRef = topRef, dateTimeRef = pickupRef, order = order)
            FirstBlock(firstRef = composeFirstBlockRef, topRef = pickupRef, order = order)
            ButtonsAction(
                model = viewModel,
                ol = order,
                state = sheetState,
                refTop = buttonRef,
                refStart = composeFirstBlockRef,
                onSuccess = onSuccess
            )
        }
        // The first pass stores the initial constraint set, later passes send updates
        SideEffect {
            with(scope) {
                val set = RawConstraintSet(containerObject.clone())
                // A null in either state counts as the first pass, and both states get the same
                // set. After that, sets go only to the channel, through trySend, which does not
                // suspend inside the SideEffect block.
                if (start.value === null || end.value === null) {
                    start.value = set
                    end.value = start.value
                } else channel.trySend(set)
            }
        }
    }
}
