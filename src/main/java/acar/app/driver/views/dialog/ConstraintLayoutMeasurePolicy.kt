/*
 * Measures and places the dialog's children through a constraintlayout Measurer using the inline
 * constraint set. The measure pass depends on the two state holders written by
 * ConstraintLayoutContent and RemeasureOnChange.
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

internal class ConstraintLayoutMeasurePolicy(

    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>

) :
    MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading these states subscribes the measure pass to their changes.
        contentTracker.value
        // performMeasure solves the constraint set against the incoming constraints and layout
        // direction, measuring the children and returning the size of the whole layout.
        val placeable =
            measurer.performMeasure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                constraintSet = constraintSet,
                measurables = measurables,
                optimizationLevel = optimizationLevel
            )

        // This read still happens inside measure, so flipping the flag in RemeasureOnChange
        // schedules a new pass.
        remeasureRequesterState.value

        // The layout takes exactly the measured width and height, and the same measurer then
        // positions the children in the placement block.
        return layout(placeable.width, placeable.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
