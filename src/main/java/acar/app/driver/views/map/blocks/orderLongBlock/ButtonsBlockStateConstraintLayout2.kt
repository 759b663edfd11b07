/*
 * Measure policy for the buttons constraint layout. It solves the constraint set through the
 * Measurer, sizes the layout to the result and leaves placement to
 * ButtonsBlockStateConstraintLayout2Layout with the same measurer and children. It shares
 * contentTracker with the content lambdas and remeasureRequesterState with
 * ButtonsBlockStateConstraintLayout3.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ButtonsBlockStateConstraintLayout2(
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
        // This bare read subscribes measurement to the tracker, so each content pass that writes
        // it triggers a remeasure.
        contentTracker.value
        with(measurer) {
            val size = performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
            // This is read for the same reason: when ButtonsBlockStateConstraintLayout3 flips the
            // flag, measurement runs again.
            remeasureRequesterState.value
            return layout(
                size.width,
                size.height,
                placementBlock = ButtonsBlockStateConstraintLayout2Layout(measurer, measurables)
            )
        }
    }
}
