/*
 * Placement step for a single date filter tag: the measurer positions the tag's label and icon
 * within the given placement scope.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class DateFilterTagTagBlockMeasure(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        scope: Placeable.PlacementScope
    ) {
        with(measurer) {
            // Expects the measurer to have already measured these same children in this layout
            // pass.
            scope.performLayout(measurables)
        }
    }
}
