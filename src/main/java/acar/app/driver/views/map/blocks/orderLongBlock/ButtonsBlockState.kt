/*
 * The status action block of the order sheet: the status title, the wide action button ("arrived",
 * "client in car", "complete"), the cancel or pause square, the call and the navigator ("more")
 * squares. It places itself through buttonsRef under prevRef in the caller's ConstraintLayout and
 * lays its children out with ButtonsBlockStateConstraintLayout1, which is the body of the inner
 * layout. The pause square only raises isChangeStatus; the flag is turned into a pause toggle of
 * the client-in-car timer here.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.model.CurrentOrder
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.channels.Channel

/**
 * viewModelScope is the caller's ConstraintLayoutScope, in which buttonsRef and prevRef live. The
 * call square shows while the driver is on the way or waiting (the client's phone is still
 * needed), the pause square while the client is in the car.
 */
@Composable
fun ButtonsBlockState(
    viewModelScope: ConstraintLayoutScope,
    orderStatus: OrderStatusState,
    buttonsRef: ConstrainedLayoutReference,
    prevRef: ConstrainedLayoutReference,
    buttonClickAction: () -> Unit,
    onCallFun: () -> Unit,
    onNaviClickListener: () -> Unit,
    onCancelOrderClick: () -> Unit,
    showCancelButton: Boolean
) {
    val isEnabledActionButtonAnimation = CurrentOrder.isEnabledActionButtonAnimation.collectAsState()
    val isChangeStatus = remember { mutableStateOf(false) }
    if (isChangeStatus.value) {
        val paused = !CurrentOrder.isTimerClientInCarPaused.value
        CurrentOrder.isTimerClientInCarPaused.value = paused
        PrefHelper.Timers.ClientInCar.isTimerClientInCarPaused = paused
        isChangeStatus.value = false
    }
    val isCallBtnVisible = orderStatus == OrderStatusState.DRIVER_CHOOSED_WAITING ||
            orderStatus == OrderStatusState.DRIVER_ARRIVED_WAITING_CLIENT
    val isPauseBtnVisible = orderStatus == OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING

    with(viewModelScope) {
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(buttonsRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(prevRef.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(bottom = 16.dp)
        ) {
            // The body also snapshots its constraints after each pass; the snapshots are kept here
            // for it, the enclosing layout measures from the scope itself.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            val compositionSource = remember { Ref<CompositionSource>().apply { value = CompositionSource.Unknown } }
            val channel = remember { Channel<ConstraintSet>(Channel.CONFLATED) }
            val start = remember { mutableStateOf<ConstraintSet?>(null) }
            val end = remember { mutableStateOf<ConstraintSet?>(null) }
            ButtonsBlockStateConstraintLayout1(
                contentTracker, compositionSource, this, channel, start, end,
                orderStatusState = orderStatus,
                isCallBtnVisible = isCallBtnVisible,
                isShowCancelButton = showCancelButton,
                isEnabledActionButtonAnimation = isEnabledActionButtonAnimation,
                onClickAction = buttonClickAction,
                onClickCancel = onCancelOrderClick,
                isPauseBtnVisible = isPauseBtnVisible,
                onClickPhone = onCallFun,
                onClickMore = onNaviClickListener,
                isChangeStatus = isChangeStatus
            )()
        }
    }
}
