/*
 * Forces a fresh solve: flipping the boolean invalidates the measure policy that reads it, and
 * knownDirty makes the inline constraint set be evaluated again.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class AskPhotoScreenInlinedConstraintLayout3(
    private val `$remeasureRequesterState`: MutableState<Boolean>,
    private val `$constraintSet`: ConstraintSetForInlineDsl,
) {
    operator fun invoke() {
        `$remeasureRequesterState`.value = !`$remeasureRequesterState`.value
        
        `$constraintSet`.knownDirty = true
    }
}
