/*
 * Measure policy for a ConstraintLayout that solves the constraint set against the incoming
 * constraints through the shared Measurer and reports the solved size. It leaves placement to
 * Step5PlacementBlock, built with the same Measurer and children. The Measurer carries the
 * solution from measuring to placing, so both steps must use the same instance.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class Step5MeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that content changes trigger a remeasure
        contentTracker.value
        // performMeasure returns the solved container size for these constraints, this layout
        // direction and this optimization level.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read so that remeasure requests are observed
        remeasureRequesterState.value
        val layoutWidth = layoutSize.width
        val layoutHeight = layoutSize.height
        return layout(layoutWidth, layoutHeight, placementBlock = Step5PlacementBlock(measurer, measurables))
    }
}
