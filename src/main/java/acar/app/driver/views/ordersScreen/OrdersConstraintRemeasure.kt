/*
 * Requests a remeasure: flipping the boolean always changes its value, which invalidates its
 * readers, and knownDirty flags the constraint set as dirty.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class OrdersConstraintRemeasure(private val remeasureRequesterState: MutableState<Boolean>,
private val constraintSet: ConstraintSetForInlineDsl) : () -> Unit {
override operator fun invoke() {
remeasureRequesterState.value = !remeasureRequesterState.value
constraintSet.knownDirty = true
}
}
