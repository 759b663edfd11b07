/*
 * Picks the collapsed bottom-sheet height in dp from the order status state and the loaded order.
 */
package acar.app.driver.views.map

import acar.app.driver.model.Statistic
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun sheetPeekHeight(state: OrderStatusState, ol: OrderLong?): Dp {
    // A missing order, a non-positive id or a status of 0 or 6 collapses the sheet to nothing.
    val isVoid = ol == null || ol.statusId == 0 || ol.id <= 0 || ol.statusId == 6
    if (isVoid) {
        return 0.dp
    }

    fun OrderStatusState.isWaiting() = this == OrderStatusState.DISPATCHER_ORDER

    val isWait = state.isWaiting()
    val isClientInCar = state == OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING
    val isEnd = state == OrderStatusState.COMPLETED ||
            state == OrderStatusState.PAID_NO_FEEDBACK ||
            state == OrderStatusState.OCT

    // Branch order matters: DISPATCHER_ORDER wins first. CLIENT_IN_CAR_ORDER_PROCESSING gets 174
    // only when secondOrderId is above 0, so with secondOrderId 0 it falls through to 156.
    return when {
        isWait -> 194.dp
        isClientInCar && Statistic.secondOrderId.longValue > 0 -> {
            174.dp
        }
        isEnd -> 650.dp
        else -> 156.dp
    }
}
