/*
 * Selecting an auto class stores its id and tag index in the view model, then reloads the orders
 * and restarts the timer.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.network.models.AutoClass
import androidx.compose.foundation.lazy.LazyListState

class OnAutoClassSelected(
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState,
) : (AutoClass, Int) -> Unit {
    override fun invoke(autoClass: AutoClass, index: Int) {
        with(viewModel) {
            // A null id is stored as 0.
            classAuto.intValue = autoClass.id ?: 0
            selectedTag.intValue = index
            // The timer is stopped before the fetch and started again after it, using the same
            // list state.
            cancelTimer()
            getDelayedOrdersDistricts()
            startTimer(lazyListScrollState)
        }
    }
}
