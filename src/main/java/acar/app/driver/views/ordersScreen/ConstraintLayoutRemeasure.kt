/*
 * Forces a constraint layout to remeasure. Flipping the boolean always produces a new value, so
 * every reader is invalidated, and the inline constraint set is flagged as known dirty.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSetForInlineDsl: ConstraintSetForInlineDsl
) :
    () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSetForInlineDsl.knownDirty = true
    }
}
