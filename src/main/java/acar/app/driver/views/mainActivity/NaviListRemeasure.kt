/*
 * Requests a new measurement of the constraint layout by toggling the flag the measure policy
 * reads and marking the inline constraint set.
 */
package acar.app.driver.views.mainActivity

private class NaviListRemeasure(
    private val remeasureRequesterState: androidx.compose.runtime.MutableState<Boolean>,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Flipping the flag forces the layout to be measured again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // The set is flagged as changed for the next measure.
        constraintSet.knownDirty = true
    }
}
