/*
 * Builds the order bottom sheet's body inside a ConstraintLayout scope. It picks the blocks to
 * show from whether the sheet is collapsed, the dispatch and client-in-car flags, and whether the
 * view model has a second order. Each block receives the ref of the block before it, so the chosen
 * blocks stack in call order. Every invoke marks the content tracker, records the composition
 * source, resets the scope and creates fresh refs before any block runs. After composition, a side
 * effect built from the scope, the start and end holders and the channel is applied.
 */
package acar.app.driver.views.map

import acar.app.driver.views.map.blocks.common.AddInfoBlock
import acar.app.driver.views.map.blocks.common.AddressFromBlock
import acar.app.driver.views.map.blocks.common.AddressToBlock
import acar.app.driver.views.map.blocks.common.ButtonsBlock
import acar.app.driver.views.map.blocks.common.ClientCodeBlock
import acar.app.driver.views.map.blocks.common.CommentBlock
import acar.app.driver.views.map.blocks.common.TopBlock
import acar.app.driver.views.map.blocks.orderLongBlock.DateTimeRef
import acar.app.driver.views.map.blocks.orderLongBlock.DistanceBlock
import acar.app.driver.views.map.blocks.orderLongBlock.FirstBlock
import acar.app.driver.views.map.blocks.orderLongBlock.FirstBlockSecondOrder
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class BottomSheetOrderConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val order: OrderLong,
    private val sheetState: BottomSheetState,
    private val viewModel: MapViewModel,
    private val onCancelOrderClick: () -> Unit,
    private val isDispatchOrderState: State<Boolean>,
    private val isClientInCarState: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Notify the layout that the content has been recomposed
        contentTracker.value = Unit
        // Only the Unknown value is replaced, so a source that is already set stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset has to run before createRefs so that refs and constraints from the previous pass
        // do not carry into this one.
        scope.reset()
        // Ten refs come back in declaration order. modRef anchors only TopBlock and DateTimeRef,
        // and every other ref belongs to one block.
        val (
            modRef,
            first,
            dateTime,
            distance,
            fromAddress,
            toAddress,
            additionalInfo,
            clientCode,
            comment,
            buttons
        ) = scope.createRefs()



        scope.TopBlock(modRef)
        scope.DateTimeRef(modRef, dateTime, order)


        if (sheetState.isCollapsed) {
            // && binds tighter than ||, so this reads as dispatch || (inCar && hasSecondOrder).
            // For example, dispatch false, in car true and no second order gives false, so only
            // the buttons show, placed under dateTime.
            if (isDispatchOrderState.value || (isClientInCarState.value) && viewModel.hasSecondOrder()) {
                // The second-order variant takes no order argument and is anchored under dateTime,
                // like FirstBlock.
                if (viewModel.hasSecondOrder()) scope.FirstBlockSecondOrder(first, dateTime)
                else scope.FirstBlock(first, dateTime, order)
                scope.ButtonsBlock(
                    viewModel,
                    order,
                    sheetState,
                    buttons,
                    first,
                    onCancelOrderClick
                )
            } else scope.ButtonsBlock(
                viewModel,
                order,
                sheetState,
                buttons,
                dateTime,
                onCancelOrderClick
            )
        } else {
            // When expanded, the first block always shows, and the full chain follows: distance,
            // from, to, extra info, client code, comment, then the buttons under the comment.
            if (viewModel.hasSecondOrder()) scope.FirstBlockSecondOrder(first, dateTime)
            else scope.FirstBlock(first, dateTime, order)
            scope.DistanceBlock(distance, first, order)
            scope.AddressFromBlock(fromAddress, distance, order, false)
            scope.AddressToBlock(toAddress, fromAddress, order, false)
            scope.AddInfoBlock(additionalInfo, toAddress, order, false)
            scope.ClientCodeBlock(clientCode, additionalInfo, order, false)
            scope.CommentBlock(comment, clientCode, order, false)
            scope.ButtonsBlock(
                viewModel,
                order,
                sheetState, buttons, comment, onCancelOrderClick
            )
        }



        // remember is keyed on scope and channel, so the same side effect object, holding the
        // start and end captured then, is reused until one of those two changes.
        SideEffect(remember(scope, channel) { ConstraintSetSender(scope, start, end, channel) })

    }
}
