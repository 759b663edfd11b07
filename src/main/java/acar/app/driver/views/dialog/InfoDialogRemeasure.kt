/*
 * Called as a no-argument function, it forces a relayout: readers of the Boolean state see a
 * changed value, and the constraint set is flagged dirty so its constraints are rebuilt.
 */
package acar.app.driver.views.dialog

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Requests a remeasure by toggling the requester state and marking the constraint set dirty.
 */
private class InfoDialogRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override operator fun invoke() {
        // Negating guarantees a new value on every call.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
