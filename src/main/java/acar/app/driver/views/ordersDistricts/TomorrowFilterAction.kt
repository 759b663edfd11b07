/*
 * Switches to the tomorrow filter in the same order as the today action: stop the timer, set the
 * filter, reload the orders, restart the timer.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.foundation.lazy.LazyListState

class TomorrowFilterAction(
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState,
) :
    () -> Unit {
    override fun invoke() {
        with(viewModel) {
            cancelTimer()
            setTomorrowFilter()
            getDelayedOrdersDistricts()
            startTimer(lazyListScrollState)
        }
    }
}
