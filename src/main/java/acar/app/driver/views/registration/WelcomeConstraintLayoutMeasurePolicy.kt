/*
 * Measures and places the ConstraintLayout children through a Measurer, using the inline
 * constraint set and the given optimization level. Reading contentTracker and
 * remeasureRequesterState inside measure makes Compose rerun it when either state is written. The
 * layout takes the width and height that the Measurer computes.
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

internal class WelcomeConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading these states makes the measure pass observe their changes
        contentTracker.value
        val placeable = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Only the read matters here, since it registers the requester state for observation.
        remeasureRequesterState.value
        return layout(placeable.width, placeable.height) {
            // Placement relies on the results of performMeasure, so measuring must run before this
            // block.
            with(measurer) { performLayout(measurables) }
        }
    }
}
