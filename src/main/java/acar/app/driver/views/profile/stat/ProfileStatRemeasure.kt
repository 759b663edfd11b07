/*
 * Forces a constraint layout to remeasure by flipping a boolean state and marking the constraint
 * set dirty.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ProfileStatRemeasure(private val remeasureRequesterState: MutableState<Boolean>, private val constraintSet: ConstraintSetForInlineDsl) : () -> Unit{
    override fun invoke() {
        // Flipping the value, rather than setting it to true, changes it on every call, so its
        // readers are invalidated each time.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
