/*
 * Handles an auto class choice. It stores the class id and the tag index in the view model, then
 * reloads orders with the timer restarted.
 */
package acar.app.driver.views.ordersScreen

import acar.app.network.models.AutoClass

import androidx.compose.foundation.lazy.LazyListState

internal class AutoClassSelected(
    val viewModel: OrdersViewModel,
    val lazyListScrollState: LazyListState
) : (AutoClass, Int) -> Unit {

    override fun invoke(autoClass: AutoClass, selectedIndex: Int) {
        // A class without an id is stored as 0.
        viewModel.classAuto.intValue = autoClass.id ?: 0
        viewModel.selectedTag.intValue = selectedIndex
        viewModel.cancelTimer()
        viewModel.loadOrders()
        viewModel.startTimer(lazyListScrollState)
    }

}
