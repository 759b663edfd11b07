/*
 * Forces a remeasure. Flipping the boolean invalidates the measure policy that reads it, and
 * setting knownDirty marks the constraint set for re-evaluation.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    @Suppress("RestrictedApi")
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
