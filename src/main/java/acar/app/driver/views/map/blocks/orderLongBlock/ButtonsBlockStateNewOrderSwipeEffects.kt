/*
 * The two effects of the new-order swipe control in the layout content classes: one reacts to the
 * settled anchor (handleSwipeResult), the other recolours the labels from the live offset
 * (updateSwipeColors). Each is handed to LaunchedEffect, keyed on the value it follows.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal fun ButtonsBlockStateNewOrderSwipeCancelEffect(
    swipeableState: SwipeableState<Int>,
    onCancelClicked: () -> Unit,
    onAcceptClicked: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    handleSwipeResult(swipeableState, onCancelClicked, onAcceptClicked)
}

@OptIn(ExperimentalMaterialApi::class)
internal fun ButtonsBlockStateNewOrderSwipeOffsetEffect(
    swipeableState: SwipeableState<Int>,
    context: android.content.Context,
    dangerColorForCancel: MutableState<Boolean>,
    greenColorForAccept: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    updateSwipeColors(swipeableState, context, dangerColorForCancel, greenColorForAccept)
}
