/*
 * Measures a constraint-layout child group through the given Measurer, using the fixed constraint
 * set and flags, and sizes the layout to the Measurer's result.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer

internal class ItemOrderShortMeasurePolicy(
    private val contentTracker: androidx.compose.runtime.MutableState<*>,
    private val ml: Measurer,
    private val set: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
    private val flags: Int,
    private val runs: androidx.compose.runtime.MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only to subscribe, so a later write to this state re-runs measure.
        contentTracker.value // state tracking
        val measureResult = ml.performMeasure(
            constraints,
            layoutDirection,
            set,
            measurables,
            flags
        )
        // Same reason: flipping this Boolean forces a fresh measure pass.
        runs.value // state tracking
        // Placement gets the same Measurer and measurables that were measured just above.
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = ItemOrderShortNewPlacement(ml, measurables)
        )
    }
}
