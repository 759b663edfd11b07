/*
 * Clears the date filter between stopping and restarting the timer, then reloads the orders before
 * the timer starts again.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.foundation.lazy.LazyListState

class ClearFilterDateAction(
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState,
) :
    () -> Unit {
    override fun invoke() {
        with(viewModel) {
            cancelTimer()
            clearFilterDate()
            getDelayedOrdersDistricts()
            startTimer(lazyListScrollState)
        }
    }
}
