/*
 * Placement step handed to layout(). It places the children through the Measurer, using the
 * results of the performMeasure call that was just made on the same measurables.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ButtonsBlockStateConstraintLayout2Layout(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
