/*
 * Switches the order filter to today. The timer is cancelled before the change and restarted with
 * the list's scroll state after the reload.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.foundation.lazy.LazyListState

internal class TodayFilterAction(
    val viewModel: OrdersViewModel,
    val lazyListScrollState: LazyListState
) : () -> Unit {

    override fun invoke() {
        viewModel.cancelTimer()
        viewModel.setTodayFilter()
        viewModel.loadOrders()
        viewModel.startTimer(lazyListScrollState)
    }
}
