/*
 * Switches the order filter to tomorrow. The timer is cancelled, the filter changed and the orders
 * reloaded, then the timer is restarted.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.foundation.lazy.LazyListState

internal class TomorrowFilterAction(
    private val viewModel: OrdersViewModel,
    private val lazyListScrollState: LazyListState
) : () -> Unit {

    override fun invoke() {
        viewModel.cancelTimer()
        viewModel.setTomorrowFilter()
        viewModel.loadOrders()
        viewModel.startTimer(lazyListScrollState)
    }
}
