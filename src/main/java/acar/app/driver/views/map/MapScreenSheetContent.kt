/*
 * Chooses the bottom sheet body by checking three flags in a fixed order. The completed flag shows
 * nothing. Otherwise, a completed-order success shows the completion sheet with the current toll
 * sum. Otherwise, an accepted order shows the order sheet. If none is set, the sheet is empty.
 */
package acar.app.driver.views.map

import acar.app.driver.model.CurrentOrder
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class MapScreenSheetContent(
    private val sheetState: BottomSheetState,
    private val viewModel: MapViewModel,
    private val sheetGesturesEnabled: MutableState<Boolean>,
    private val isCompletedState: State<Boolean>,
    private val isCompleteOrderSuccessState: State<Boolean>,
    private val orderAcceptCheckState: State<Boolean>,
    private val orderState: State<OrderLong?>,
    private val isOrderChancelBlockState: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // The empty branch gives completed priority: while it is true, neither of the other sheets
        // can show, whatever their flags say.
        if (isCompletedState.value);
        else if (isCompleteOrderSuccessState.value) BottomSheetCompleteOrder(
            orderState.value, CurrentOrder.tollSum.floatValue,
            sheetState,
            viewModel,
            sheetGesturesEnabled
        )
        else if (orderAcceptCheckState.value)
            // The cancel callback only raises the cancel-block flag; showing that block depends on
            // whoever reads the flag.
            BottomSheetOrder(orderState.value, sheetState, viewModel) {
                isOrderChancelBlockState.value = true
            }
    }
}
