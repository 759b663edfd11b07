/*
 * Measures and places the ConstraintLayout children through a shared Measurer. performMeasure
 * solves the constraint set against the incoming constraints and returns the container size, and
 * performLayout then positions each measurable inside a layout of that size. Reading
 * contentTracker and the remeasure flag ties each pass to content recompositions and to explicit
 * remeasure requests.
 */
package acar.app.driver.views.mainActivity

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

private class NaviListMeasurePolicy(
    private val contentTracker: androidx.compose.runtime.MutableState<Unit>,
    private val measurer: androidx.constraintlayout.compose.Measurer,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: androidx.compose.runtime.MutableState<Boolean>
) : MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states subscribes this measurement to their changes.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Because the flag is read here, toggling the flag alone is enough to run this measurement
        // again.
        remeasureRequesterState.value
        // The layout takes exactly the size the measurer computed, and children are placed only in
        // the placement block.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
