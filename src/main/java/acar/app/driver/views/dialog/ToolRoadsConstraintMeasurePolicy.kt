/*
 * Provides the measure policy for the constraint layout. It reads the content tracker and the
 * remeasure flag so that writes to either state invalidate the measure. The Measurer then solves
 * the constraint set against the incoming constraints, and the policy reports the solved size.
 * Placement is left to ToolRoadsConstraintPlacement.
 */
package acar.app.driver.views.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ToolRoadsConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // This read only subscribes the measure to the tracker, and its value is discarded.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel,
        )
        // This read only subscribes to the remeasure flag, so flipping the flag forces another
        // measure.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            ToolRoadsConstraintPlacement(
                measurer = measurer,
                measurables = measurables,
            ).invoke(this)
        }
    }
}
