/*
 * Measure policy that has the Measurer solve the constraint set for the incoming constraints and
 * layout direction. It reports the solved width and height and hands placement to LayoutPlacer.
 */
package acar.app.driver.views.profile.setup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

private class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading contentTracker here subscribes measurement to it, so the write made while
        // composing the content leads to a remeasure.
        contentTracker.value
        val result = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // The value is unused, but reading it subscribes measurement to the state, so each toggle
        // by RemeasureTrigger invalidates this measurement.
        remeasureRequesterState.value
        return layout(
            result.width,
            result.height,
            placementBlock = LayoutPlacer(
                measurer = measurer,
                measurables = measurables
            )
        )
    }
}
