/*
 * Measures a ConstraintLayout's children by handing the constraints, layout direction, fixed
 * constraint set and optimization level to a Measurer, then reports the measured size. Placement
 * is left to ConstraintLayoutPlacement, which shares the same measurer. Reading contentTracker and
 * remeasureRequesterState inside measure makes both states dependencies of this pass. A write to
 * either one, such as a content recomposition or a RemeasureToggle call, runs measure again.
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
 * A `MeasurePolicy` that stores all the values necessary for `measure`.
 */
internal class ConstraintLayoutMeasurePolicy(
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
        // The value is ignored. The read only registers the state so that writing it later
        // invalidates this measure.
        contentTracker.value

        val result =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )

        // Keep track as a dummy read; the [layout] block of a [Layout] composable
        // needs to re-run if the measure result changes. i.e. if [requestLayout]
        // is called on one of the measurables.
        remeasureRequesterState.value

        // Placement gets the same measurer and measurables, so it places children at the positions
        // computed just above.
        return layout(
            result.width,
            result.height,
            placementBlock = ConstraintLayoutPlacement(measurer, measurables)
        )
    }
}
