/*
 * Placement step for the date filter row: it hands the placement scope to the measurer, which
 * positions the row's children.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class DateFilterTagMeasure(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        scope: Placeable.PlacementScope
    ) {
        with(measurer) {
            // Relies on the measurer having measured these children earlier in the same layout
            // pass.
            scope.performLayout(measurables)
        }
    }
}
