/*
 * Builds the full order-details screen inside a ConstraintLayout scope and reports its constraints
 * for animation. On each pass it resets the scope and creates nine references. These form a
 * vertical chain: the top block, the date-time row, the first block, the distance, the from and to
 * address blocks, the additional info, the comment and finally the action buttons. Each block
 * takes the previous block's reference as its start anchor. After composition commits, a
 * SideEffect wraps the scope's container object in a RawConstraintSet. The first set fills both
 * start and end, and later sets go through the channel.
 */
package acar.app.driver.views.orderDeatailsScreen

import acar.app.driver.views.map.blocks.common.AddInfoBlock
import acar.app.driver.views.map.blocks.common.AddressFromBlock
import acar.app.driver.views.map.blocks.common.AddressToBlock
import acar.app.driver.views.map.blocks.common.CommentBlock
import acar.app.driver.views.map.blocks.common.TopBlock
import acar.app.driver.views.map.blocks.orderLongBlock.DateTimeRef
import acar.app.driver.views.map.blocks.orderLongBlock.DistanceBlock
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

internal class OrderDetailsFullConstraintContent(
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
        // Only an Unknown source is promoted to Content, so a source that is already set is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clearing the scope first means the nine references are created afresh on each
            // recomposition rather than piling onto the previous pass.
            reset()
            val (topRef, pickupRef, composeFirstBlockRef, kmRef, addrFromRef, addrToRef, addInfoRef, comProvideRef, buttonRef) = createRefs()
            TopBlock(topRef = topRef)
            DateTimeRef(topRef = topRef, dateTimeRef = pickupRef, order = order)
            FirstBlock(firstRef = composeFirstBlockRef, topRef = pickupRef, order = order)
            DistanceBlock(distanceRef = kmRef, topRef = composeFirstBlockRef, order = order)
            // These four blocks get no explicit scope argument. They are called inside with(scope)
            // and are chained only through the topRef each one receives.
            AddressFromBlock(addressFromRef = addrFromRef, topRef = kmRef, order = order)
            AddressToBlock(addressToRef = addrToRef, topRef = addrFromRef, order = order)
            AddInfoBlock(addInfoRef = addInfoRef, topRef = addrToRef, order = order)
            CommentBlock(commentRef = comProvideRef, topRef = addInfoRef, order = order)
            ButtonsAction(
                model = viewModel,
                ol = order,
                state = sheetState,
                refTop = buttonRef,
                refStart = comProvideRef,
                onSuccess = onSuccess
            )
        }
        // The first pass stores the initial constraint set, later passes send updates
        SideEffect {
            with(scope) {
                val set = RawConstraintSet(containerObject.clone())
                // Either state being null counts as the first pass. Once both hold a value, every
                // later set goes only to the channel, through the non-suspending trySend.
                if (start.value === null || end.value === null) {
                    start.value = set
                    end.value = start.value
                } else channel.trySend(set)
            }
        }
    }
}
