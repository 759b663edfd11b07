/*
 * Measures and places the empty orders layout in two steps. First the measurer solves the
 * constraint set against the incoming constraints and measurables. Then the layout block places
 * the children at the solved positions. Measurement reads two states so that a change to either
 * one reruns it: contentTracker, which EmptyLayoutContent writes on every composition, and the
 * remeasure requester.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy of the empty orders screen's constraint layout.
 */
internal class EmptyConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Any>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        contentTracker.value // Subscribe the constraint layout to regenerate when the content updates

        val size = with(measurer) {
            performMeasure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                constraintSet = constraintSet,
                measurables = measurables,
                optimizationLevel = optimizationLevel
            )
        }

        remeasureRequesterState.value // Read so that updates to this state rerun the measure policy

        // The layout takes the solved size, and performLayout places children using the results
        // that performMeasure computed above.
        return layout(size.width, size.height) {
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}
