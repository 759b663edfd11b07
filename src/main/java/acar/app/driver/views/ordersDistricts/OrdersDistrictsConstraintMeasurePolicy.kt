/*
 * Measures and places the children of the nested sort-button layout by delegating to a Measurer
 * with a fixed constraint set and optimization level. It reads the content tracker and remeasure
 * flag, so writes to either from the content side trigger a new measure pass.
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

internal class OrdersDistrictsConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only to subscribe this measure pass to content changes; the value is unused.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read only for its subscription, so toggling the flag forces remeasure.
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height
        ) {
            // Placement uses the sizes computed by performMeasure above, so it must follow that
            // call.
            with(measurer) { performLayout(measurables) }
        }
    }
}
