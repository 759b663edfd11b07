/*
 * Triggers a remeasure: each call writes the Boolean state that ConstraintMeasurePolicy reads
 * during measure and sets knownDirty on the constraint set.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * The function to request the remeasure for the compose constraints layout.
 *
 * @param remeasureRequesterState a value backing state used to trigger remeasure
 * @param constraintSet ConstraintSet holder used for ConstraintLayout
 */
internal class RemeasureRequester(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Flipping instead of assigning true makes every call a real change: false becomes true,
        // then false again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
