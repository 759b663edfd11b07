/*
 * Measures and places children through a Measurer, using the inline-DSL constraint set and
 * optimization level. Both state reads inside measure discard their values. Reading them in
 * measure records them as dependencies, so a write to either state triggers a new measure pass.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ProfileStatMeasurePolicy(contentTracker: MutableState<Unit>, measurer: Measurer, constraintSet: ConstraintSetForInlineDsl, optimizationLevel: Int, remeasureRequesterState: MutableState<Boolean>) : MeasurePolicy {

    private val contentTracker = contentTracker
    private val measurer = measurer
    private val constraintSet = constraintSet
    private val optimizationLevel = optimizationLevel
    private val remeasureRequesterState = remeasureRequesterState

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // This read only subscribes to the tracker, which the content writes on every pass.
        contentTracker.value
        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // This read subscribes to a boolean toggle, such as the one ProfileStatRemeasure flips.
        remeasureRequesterState.value
        return layout(measureResult.width, measureResult.height) {
            // Placement uses the results of performMeasure, so it must run after the measure call
            // above.
            with(measurer) { performLayout(measurables) }
        }
    }

}
