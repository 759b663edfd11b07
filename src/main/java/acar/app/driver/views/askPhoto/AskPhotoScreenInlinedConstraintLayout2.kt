/*
 * Measure policy for the screen's constraint layout. The Measurer solves the inline ConstraintSet
 * against the incoming constraints, the layout takes the solved size, and
 * AskPhotoScreenInlinedConstraintLayout2Placement positions the children. Reading
 * `$contentTracker` and `$remeasureRequesterState` subscribes measuring to both, so writes from
 * AskPhotoScreenInlinedConstraintLayout1 and AskPhotoScreenInlinedConstraintLayout3 trigger a new
 * measure.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class AskPhotoScreenInlinedConstraintLayout2(
    private val `$contentTracker`: MutableState<Unit>,
    private val `$measurer`: Measurer,
    private val `$constraintSet`: ConstraintSetForInlineDsl,
    private val `$optimizationLevel`: Int,
    private val `$remeasureRequesterState`: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Read only to subscribe to content recompositions
        `$contentTracker`.value
        
        // The returned size already fits within constraints; `$optimizationLevel` is passed to the
        // solver unchanged.
        val layoutSize =
            `$measurer`.performMeasure(
                constraints,
                layoutDirection,
                `$constraintSet`,
                measurables,
                `$optimizationLevel`
            )
        
        // Read only so that toggling the requester forces a remeasure
        `$remeasureRequesterState`.value
        
        // Placement reuses the same measurer, so children go where the measure call above solved
        // them.
        return layout(layoutSize.width, layoutSize.height) {
            AskPhotoScreenInlinedConstraintLayout2Placement(
                `$measurer`,
                measurables,
            ).invoke(this)
        }
    }
}
