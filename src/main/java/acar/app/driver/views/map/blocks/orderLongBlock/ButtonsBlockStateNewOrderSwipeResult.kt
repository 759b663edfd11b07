/*
 * Runs a callback for the settled anchor: -140 cancels, 140 accepts, and any other value, such as
 * 0, does nothing.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.material.SwipeableState

internal fun handleSwipeResult(
    swipState: SwipeableState<Int>,
    onCancelClicked: kotlin.Function0<Unit>,
    onAcceptClicked: kotlin.Function0<Unit>
) {
    when (swipState.currentValue) {
        -140 -> onCancelClicked()
        140 -> onAcceptClicked()
    }
}
