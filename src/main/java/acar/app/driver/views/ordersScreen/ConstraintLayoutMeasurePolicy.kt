/*
 * Measures a constraint layout's children through the shared Measurer and lays them out at the
 * size it reports, handing placement to ConstraintLayoutPlacement with the same measurer and
 * measurables. Both state reads subscribe this measure pass, so changes to the content or a
 * remeasure request invalidate it.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasurePolicy(
    private val content: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSetForInlineDsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Read so that content changes trigger a remeasure
        content.value
        // performMeasure applies the inline constraint set to the incoming constraints and layout
        // direction, and returns the layout's own size.
        val size: IntSize =
            measurer.performMeasure(
                constraints,
                this@measure.layoutDirection,
                constraintSetForInlineDsl,
                measurables,
                optimizationLevel
            )
        // Read so that remeasure requests trigger a remeasure
        remeasureRequesterState.value
        // Placement reuses the same measurer, so it has to follow performMeasure within this pass.
        return layout(size.width, size.height, placementBlock = OrdersScreenConstraintLayout2(measurer, measurables))
    }
}
