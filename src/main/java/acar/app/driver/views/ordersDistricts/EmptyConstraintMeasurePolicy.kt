/*
 * Measures and places children through the ConstraintLayout Measurer, using the inline-DSL
 * constraint set and the given optimization level. It reads the content tracker and the remeasure
 * flag so that a change to either makes it measure again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class EmptyConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Reading the states subscribes the measurement to their changes.
    contentTracker.value
    // The size returned here, worked out from the incoming constraints and the layout direction,
    // becomes this layout's width and height.
    val layoutSize: IntSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
    remeasureRequesterState.value
    return layout(layoutSize.width, layoutSize.height) {
      // performLayout places children at the positions computed by the performMeasure call above,
      // so it must come after that call.
      with(measurer) { performLayout(measurables) }
    }
  }

}
