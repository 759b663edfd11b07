/*
 * Measures the buttons block's children through the shared Measurer against the given constraint
 * set and optimization level. It then lays out at the size returned. Reading contentTracker and
 * remeasureRequesterState inside measure makes writes from the content classes and
 * RemeasureRequest start a new measurement.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ButtonsBlockStateMeasurePolicy(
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
        // Read the tracker so that content changes trigger a new measurement
        contentTracker.value
        val wrappedConstraints = constraints

        // Layout direction comes from the MeasureScope; the IntSize returned becomes the block's
        // own width and height.
        val result: IntSize = with(measurer) {
            performMeasure(
                wrappedConstraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        }
        // Read remeasure to create relationship between remeasureRequesterState and the automatic
        // observation
        remeasureRequesterState.value

        // Placement reuses the same measurer and measurables, so it places children from the
        // measurement just made.
        return layout(result.width, result.height) {
            ButtonsBlockStateLayoutPlacement(
                measurer = measurer,
                measurables = measurables
            ).invoke(this)
        }
    }
}
