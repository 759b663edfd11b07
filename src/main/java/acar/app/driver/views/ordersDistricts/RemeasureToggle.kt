/*
 * Invoking this flips a boolean state and flags the constraint set as dirty. A measure policy that
 * reads that state then measures again with the constraints recomputed.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * A lambda that toggles [remeasureRequesterState] between `true` and `false` whenever it's invoked
 * and marks [constraintSet] as dirty.
 */
internal class RemeasureToggle(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        // Only the write matters, not the value: alternating true and false makes every call a
        // real change.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.knownDirty = true
    }
}
