/*
 * Draws the action-button area of the map's bottom sheet for the current order and chooses between
 * two button sets. When no dispatch order is pending, and the driver is not carrying a client
 * while a second order waits, it shows the status action buttons. Otherwise it shows accept and
 * cancel buttons for the incoming order. A status action goes through a confirmation dialog, then
 * the view model's action callback, then an optional toll-road dialog, and only after that is
 * order completion flagged.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import acar.app.driver.live.OpenNavi
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.Statistic
import acar.app.driver.views.dialog.MessageDialog
import acar.app.driver.views.dialog.ToolRoadsDialog
import acar.app.driver.views.map.MapRouting
import acar.app.driver.views.map.MapViewModel
import acar.app.driver.views.map.blocks.orderLongBlock.ButtonsBlockState
import acar.app.driver.views.map.blocks.orderLongBlock.ButtonsBlockStateNewOrder
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun ConstraintLayoutScope.ButtonsBlock(
    viewModel: MapViewModel,
    orderLong: OrderLong?,
    sheetState: BottomSheetState,
    buttonsRef: ConstrainedLayoutReference,
    prevRef: ConstrainedLayoutReference,
    onCancelOrderClick: () -> Unit
) {
    // This scope is cancelled when the block leaves composition, and it runs the cancel flow for
    // the incoming order.
    val coroutineScope = rememberCoroutineScope()

    // Controls whether the confirmation dialog is shown. The action button sets it, and confirm,
    // dismiss and refuse all clear it.
    val isOpenMessageDialog = remember {
        mutableStateOf(false)
    }

    // These initial values apply until the LiveData or flows emit. On the first frame the status
    // is NONE and dispatchOrder is false, so the standard buttons show.
    val orderStatus by viewModel.orderStatusState.observeAsState(initial = OrderStatusState.NONE)
    val dispatchOrder by viewModel.isDispatchOrder.observeAsState(initial = false)
    val clientInCar by viewModel.isClientInCar.observeAsState(initial = false)
    val orderLongState by viewModel.orderLong.collectAsState()
    val isShowCancelButton by viewModel.isShowCancelButton.collectAsState(initial = false)

    // Stays true from a confirmed action on a toll-road trip until the driver enters the toll sum.
    val tollRoadSums = remember { mutableStateOf(false) }

    // Publishes the client's phone number to CurrentOrder so that a call can be placed. Nothing
    // happens if the order, client or phone is null.
    val onCallFun = remember(orderLong) {
        {
            if (orderLong != null) {
                val client = orderLong.client
                if (client != null) {
                    val phoneCall = client.phone
                    if (phoneCall != null) {
                        CurrentOrder.isCallByThePhone.value = phoneCall
                    }
                }
            }
        }
    }

    // The dialog text follows the current status. Any status other than the three listed falls
    // back to the first message.
    if (isOpenMessageDialog.value) {
        MessageDialog(
            title = stringResource(id = R.string.status_title),
            message = when (orderStatus) {
                OrderStatusState.DRIVER_CHOOSED_WAITING -> stringResource(id = R.string.status_message_1)
                OrderStatusState.DRIVER_ARRIVED_WAITING_CLIENT -> stringResource(id = R.string.status_message_2)
                OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING -> stringResource(id = R.string.status_message_3)
                else -> {stringResource(id = R.string.status_message_1)}
            },
            btnApproveTitle = stringResource(id = R.string.confirm),
            btnCancelTitle = stringResource(id = R.string.refuse),
            onApproveClick = {
                CurrentOrder.changeIsEnabledActionButtonAnimation(true)
                isOpenMessageDialog.value = false
                viewModel.onClickAction(orderStatus){ //Совершить действие с заказом
                    // Reads the view model's order flow rather than the orderLong parameter. A
                    // toll trip opens the sum dialog before completion, and any other trip flags
                    // completion at once.
                    val order = orderLongState
                    if (order != null && order.tripOnTolls){
                        tollRoadSums.value = true
                    }else{
                        viewModel.changeIsCompleteOrderSuccess(true)
                    }
                }
            },
            onDismissClick = {
                CurrentOrder.changeIsEnabledActionButtonAnimation(false)
                isOpenMessageDialog.value = false
            },
            onCancelClick = {
                isOpenMessageDialog.value = false
                CurrentOrder.changeIsEnabledActionButtonAnimation(false)
            }
        )
    }

    // The toll sum is stored in CurrentOrder before completion is flagged, so the completion
    // handling can read it.
    if (tollRoadSums.value) {
        ToolRoadsDialog(toolRoadListener = { sum ->
            tollRoadSums.value = false
            CurrentOrder.tollSum.floatValue = sum
            viewModel.changeIsCompleteOrderSuccess(true)
        })
    }

    // For example, with no dispatch order and the client in the car but no second order, the
    // standard buttons show. If a second order is waiting, the accept and cancel buttons for the
    // new order show instead.
    if (!dispatchOrder && !(clientInCar && viewModel.hasSecondOrder())) {
        ButtonsBlockState(
            viewModelScope = this,
            orderStatus,
            buttonsRef = buttonsRef,
            prevRef = prevRef,
            buttonClickAction = {
                isOpenMessageDialog.value = true
            },
            onCallFun,
            onNaviClickListener = {
                // Открываем навигационное приложение
                OpenNavi.setValue(true)
                // Убираем прокладываемый маршрут
                MapRouting.clearRoute()
            },
            onCancelOrderClick,
            showCancelButton = isShowCancelButton
        )
    } else {
        // Without order data the accept and cancel block is not drawn at all.
        if (orderLong != null) {
            ButtonsBlockStateNewOrder(
                buttonsRef = buttonsRef,
                sheetState = sheetState,
                prevRef = prevRef,
                onCancelClicked = {
                    coroutineScope.launch(Dispatchers.Main) {
                        // When a second order is pending, cancelling uses the id kept in Statistic
                        // rather than the displayed order's id.
                        if (viewModel.hasSecondOrder()) {
                            viewModel.cancelFreeOrder(Statistic.secondOrderId.longValue)
                        } else {
                            viewModel.cancelAcceptOrder(orderLong.id)
                        }
                        // Clears the current order after the matching cancel call, inside the
                        // coroutine launched on the main dispatcher.
                        CurrentOrder.clearOrder()
                    }
                },
                onAcceptClicked = {
                    if (viewModel.hasSecondOrder()) {
                        viewModel.acceptFreeOrder(
                            Statistic.secondOrderId.longValue,
                            orderLong.recommendedArrivalTime
                        )
                    } else {
                        // Records the accepted id in CurrentOrder before sending the accept
                        // request.
                        CurrentOrder.isOrderAccept.longValue = orderLong.id
                        viewModel.acceptOrder(orderLong.id, orderLong.recommendedArrivalTime)
                    }
                }
            )

        }
    }


}
