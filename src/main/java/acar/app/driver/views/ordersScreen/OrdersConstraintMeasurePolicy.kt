/*
 * Measures the nested constraint layout by passing the constraints, layout direction, constraint
 * set and children to the shared Measurer. It returns the solved size and leaves placement to
 * OrdersConstraintPlacement.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class OrdersConstraintMeasurePolicy(private val contentTracker: MutableState<Unit>,
private val measurer: Measurer, private val constraintSet: ConstraintSetForInlineDsl, private
val optimizationLevel: Int, private val remeasureRequesterState: MutableState<Boolean>) :
MeasurePolicy {
override fun MeasureScope.measure(
measurables: List<Measurable>, constraints: Constraints): MeasureResult {
// The value is read only to subscribe, so a write to the tracker runs this measure again.
contentTracker.value
val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet,
measurables, optimizationLevel )
val width = layoutSize.width; val height = layoutSize.height
// This is read for the same reason, so a flip by OrdersConstraintRemeasure forces a remeasure.
remeasureRequesterState.value
return layout(width, height,
placementBlock = OrdersConstraintPlacement(measurer, measurables)
) } }
