/*
 * Forces a fresh layout. Negating the Boolean always changes the state that
 * ConstraintLayoutMeasurePolicy reads, and marking the constraint set dirty makes the next measure
 * rebuild it.
 */
package acar.app.driver.views.dialog

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureOnChange(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
