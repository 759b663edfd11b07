/*
 * Sets the cancel and accept color flags from the swipe offset and vibrates past either threshold.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.extentions.vibrate
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

internal fun updateSwipeColors(
    swipState: SwipeableState<Int>,
    context: android.content.Context,
    dangerColorForCancel: MutableState<Boolean>,
    greenColorForAccept: MutableState<Boolean>,
) {
    // Example: offset -200 vibrates and sets only dangerColorForCancel; offset exactly 150 neither
    // vibrates nor sets a flag.
    if (swipState.offset.value > 150f || swipState.offset.value < -150f) {
        context.vibrate()
    }
    dangerColorForCancel.value = swipState.offset.value < -150f
    greenColorForAccept.value = swipState.offset.value > 150f
}
