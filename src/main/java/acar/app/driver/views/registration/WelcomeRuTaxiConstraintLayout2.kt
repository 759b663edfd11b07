/*
 * Measures and places the registration welcome layout by handing the children, the inline
 * constraint set and the optimization level to a Measurer. The layout takes the size the Measurer
 * returns, and its placement step then asks the same Measurer to position the children. It reads
 * contentTracker, which the content lambda writes, and remeasureRequesterState, so that changes to
 * either can invalidate this measurement.
 */
package acar.app.driver.views.registration

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

@SuppressLint("RestrictedApi")
internal class WelcomeRuTaxiConstraintLayout2(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<kotlin.Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: kotlin.collections.List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the state makes measurement re-run when the content changes
        contentTracker.value
        // Computes the overall size within the incoming constraints, taking the current layout
        // direction into account.
        val size: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Reading the state lets a remeasure request invalidate this measurement
        remeasureRequesterState.value
        // Placement uses the results of the performMeasure call above, so it has to follow it.
        return layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
    }
}
