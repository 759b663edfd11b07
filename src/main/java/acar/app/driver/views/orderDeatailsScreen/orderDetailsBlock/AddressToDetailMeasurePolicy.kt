/*
 * Measures and places the ConstraintLayout children through a Measurer against the inline
 * constraint set. Reading contentTracker and remeasureRequesterState inside measure subscribes
 * this measure pass to both states. As a result, writes from AddressToDetailContent or
 * RemeasureRequest make measure run again.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class AddressToDetailMeasurePolicy(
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
        // Reads the state so content changes trigger a remeasure
        contentTracker.value
        @Suppress("RestrictedApi")
        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        remeasureRequesterState.value
        // The layout size comes from performMeasure. Placement then reuses the positions that the
        // same measurer just solved, so performLayout depends on performMeasure having run first.
        return layout(measureResult.width, measureResult.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
