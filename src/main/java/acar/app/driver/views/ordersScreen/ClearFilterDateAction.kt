/*
 * Removes the date filter and reloads orders. The timer is stopped before the change and restarted
 * afterwards with the list scroll state.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.foundation.lazy.LazyListState

internal class ClearFilterDateAction(
    private val viewModel: OrdersViewModel,
    private val lazyListScrollState: LazyListState
) : () -> Unit {

    override fun invoke() {
        viewModel.cancelTimer()
        viewModel.clearFilterDate()
        viewModel.loadOrders()
        viewModel.startTimer(lazyListScrollState)
    }

}
