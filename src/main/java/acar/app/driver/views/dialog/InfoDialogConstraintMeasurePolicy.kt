/*
 * Measures and places the dialog's children by passing the incoming constraints, layout direction,
 * constraint set and optimization level to a Measurer. It reads two states during measure so that
 * a write to either makes Compose run this measure again. The returned size sets the layout, and
 * placement is then left to the same measurer.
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

private class InfoDialogConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The value is discarded because the read only registers a dependency; the content writes
        // this state on every composition, which forces a remeasure.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read for the same reason, so that writing remeasureRequesterState requests a fresh
        // measure.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            // Places the same measurables that performMeasure just measured, so it depends on that
            // call having run first.
            with(measurer) { performLayout(measurables) }
        }
    }
}
