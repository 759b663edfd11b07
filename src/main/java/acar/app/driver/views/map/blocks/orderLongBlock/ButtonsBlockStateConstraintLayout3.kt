/*
 * Requests a fresh measurement. Flipping the boolean invalidates the measure policy that reads it,
 * and marking the constraint set known dirty makes it rebuild on that pass.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ButtonsBlockStateConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
