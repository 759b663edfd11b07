/*
 * Click action that calls onGoAwayFromMapClicked first, then forwards PreOrderState to the orders
 * callback so the caller can open that list.
 */
package acar.app.driver.views.map

import acar.app.driver.model.OrderState

internal class PreOrdersClick(
    private val viewModel: MapViewModel,
    private val onOrdersClick: (OrderState) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onGoAwayFromMapClicked()
        onOrdersClick(OrderState.PreOrderState)
    }

}
