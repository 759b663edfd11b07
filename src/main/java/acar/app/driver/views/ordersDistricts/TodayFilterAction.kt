/*
 * Switches the view model to the today filter, stopping the timer first, then reloads the orders
 * and restarts the timer with this list state.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.foundation.lazy.LazyListState

class TodayFilterAction(
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState,
) :
    () -> Unit {
    override fun invoke() {
        with(viewModel) {
            cancelTimer()
            setTodayFilter()
            getDelayedOrdersDistricts()
            startTimer(lazyListScrollState)
        }
    }
}
