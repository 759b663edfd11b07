/*
 * Deferred placement step: when Compose places the layout, the measurer positions each measurable
 * using the results of its preceding performMeasure.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class OrdersConstraintPlacement(private val measurer: Measurer, private val measurables:
List<Measurable>) : (Placeable.PlacementScope) -> Unit {
override operator fun invoke(scope: Placeable.PlacementScope) {
with(measurer) { scope.performLayout(measurables) }
}
}
