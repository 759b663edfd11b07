/*
 * Measures and places ConstraintLayout children by handing both phases to a shared Measurer.
 * During measure it reads two snapshot states, contentTracker and remeasureRequesterState, so a
 * write to either can invalidate this measurement. performMeasure must run before performLayout,
 * because the layout block only places what the measurer has just solved.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * The MeasurePolicy that delegates to measurer.
 *
 * @param contentTracker tracker of a new layout content
 * @param measurer measurer used for the measuring and the placement
 * @param constraintSet ConstraintSet holder used for ConstraintLayout
 * @param optimizationLevel the optimization level used when measuring the constraint set.
 * @param remeasureRequesterState a value backing state used to request a remeasure.
 */
internal class ConstraintMeasurePolicy(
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
        // read so that a content change triggers a remeasure
        contentTracker.value
        val placeables =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        // read so that a remeasure request triggers a remeasure
        remeasureRequesterState.value
        // The reported size comes from the measurer's solve, not straight from the incoming
        // constraints; placement waits for the layout block, which Compose runs in the placement
        // phase.
        return layout(placeables.width, placeables.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
