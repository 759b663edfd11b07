/*
 * Renders the action area below a long-order block: a spinner while the order is still null,
 * otherwise one button chosen from the view model's order state. The accept and refuse buttons
 * share size and loading state, and each passes the order id to the view model with onSuccess as
 * its completion callback.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ButtonsAction(
    viewModel: OrderDetailsViewModel,
    orderLong: OrderLong?,
    sheetState: BottomSheetState,
    onSuccess: (Int) -> Unit
) {

    // Starts as false, so the buttons below show loading until the flow emits true.
    val isAcceptingFreeOrder =
        viewModel.isAcceptingFreeOrder.collectAsState(initial = false)

    orderLong?.let {
        when {
            // Checked before isMyOrder, so an order that is current or a pre-order always gets the
            // accept button even if it is also the driver's own.
            viewModel.isCurrentOrder() || viewModel.isPreOrder() -> {
                BtnComposable(
                    text = stringResource(R.string.apply),
                    loading = !isAcceptingFreeOrder.value,
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .height(48.dp),
                ) {
                    // The order's recommended arrival time goes along with the id, and onSuccess
                    // receives the Int the view model reports.
                    viewModel.acceptPreOrderCurrentOrder(
                        orderId = orderLong.id,
                        arrivalTimeInMinutes = orderLong.recommendedArrivalTime,
                        onSuccess = onSuccess
                    )
                }
            }
            viewModel.isMyOrder() -> {
                // If either condition fails, this branch renders nothing at all rather than
                // falling through to the "Undefined state" text.
                if (!viewModel.isApplyOrCancelAvailable(orderLong) && viewModel.isCancelBtnAvailable()) {
                    BtnComposable(
                        text = stringResource(R.string.refuse),
                        loading = !isAcceptingFreeOrder.value,
                        enabled = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .height(48.dp),
                    ) {
                        viewModel.cancelDelayedOrder(
                            orderLong.id,
                            onSuccess
                        )
                    }
                }
            }
            else -> Text("Undefined state")
        }
    } ?: run {
        // Same width, padding and 48dp height as the buttons, so the sheet keeps its size while
        // the order loads.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .height(48.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
